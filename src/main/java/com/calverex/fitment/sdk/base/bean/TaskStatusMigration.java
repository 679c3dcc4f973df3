/*
 * Realm migration that logs the version pair, then creates the HouseTaskStatusRecord table only
 * when upgrading from below 4 directly to version 4. That table uses houseId as the primary key
 * and adds homeId, gatewayId, statusSync and taskStatus. Any other version pair leaves the schema
 * unchanged.
 */
package com.calverex.fitment.sdk.base.bean;

import com.calverex.smart.api.logger.LogUtil;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class TaskStatusMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        LogUtil.d("TaskStatusMigration",oldVersion+"-----"+newVersion);
        RealmSchema realmSchema = realm.getSchema();
        // For example, 2 to 4 creates the table, but 3 to 5 does nothing because newVersion must
        // equal exactly 4.
        if(oldVersion < 4 && newVersion == 4){
            realmSchema.create("HouseTaskStatusRecord")
                    .addField("houseId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("homeId", String.class)
                    .addField("gatewayId", String.class)
                    .addField("statusSync", boolean.class)
                    .addField("taskStatus", int.class);
        }
    }
}
