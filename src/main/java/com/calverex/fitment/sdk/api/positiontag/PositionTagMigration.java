package com.calverex.fitment.sdk.api.positiontag;

import com.calverex.smart.api.logger.LogUtil;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Passed alongside the config in PositionTagDBConfig.getConfig.
 */
public class PositionTagMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Logs both versions joined by dashes, for example "5-----6".
        LogUtil.d("PositionTagMigration", oldVersion + "-----" + newVersion);
        RealmSchema schema = realm.h0();
        // Acts only on an upgrade from below 6 to exactly 6. A target such as 7 skips this block,
        // and so does an old version of 6 or more.
        if (oldVersion < 6 && newVersion == 6) {
            if (!schema.c("PositionTag")) {
                RealmObjectSchema table = schema.d("PositionTag");
                table.a("deviceTagId", String.class, FieldAttribute.PRIMARY_KEY)
                        .a("tagName", String.class)
                        .a("hid", String.class)
                        .a("taskId", String.class)
                        .a("positionId", String.class)
                        .a("tagStatus", int.class)
                        .a("tagTime", long.class);
            }
        }
    }
}
