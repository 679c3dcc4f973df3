/*
 * Upgrades the position tag Realm schema. When going from any version below 6 to version 6, it
 * creates the PositionTag class and its fields if the schema does not already have it; any other
 * pair of versions is only logged.
 */
package com.calverex.fitment.sdk.api.positiontag;

import com.calverex.smart.api.logger.LogUtil;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class PositionTagMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        LogUtil.d("PositionTagMigration", oldVersion + "-----" + newVersion);
        RealmSchema schema = realm.getSchema();
        if (oldVersion < 6 && newVersion == 6) {
            if (!schema.contains("PositionTag")) {
                RealmObjectSchema table = schema.create("PositionTag");
                // Realm treats deviceTagId as the primary key, so no two PositionTag rows can
                // share the same id.
                table.addField("deviceTagId", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("tagName", String.class)
                        .addField("hid", String.class)
                        .addField("taskId", String.class)
                        .addField("positionId", String.class)
                        .addField("tagStatus", int.class)
                        .addField("tagTime", long.class);
            }
        }
    }
}
