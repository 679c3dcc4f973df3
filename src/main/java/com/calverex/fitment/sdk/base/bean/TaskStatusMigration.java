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
        RealmSchema realmSchema = realm.h0();
        // Acts only when moving from below 4 to exactly 4; any other target version leaves the
        // schema alone here.
        if(oldVersion < 4 && newVersion == 4){
            realmSchema.d("HouseTaskStatusRecord")
                    .a("houseId", String.class, FieldAttribute.PRIMARY_KEY)
                    .a("homeId", String.class)
                    .a("gatewayId", String.class)
                    .a("statusSync", boolean.class)
                    .a("taskStatus", int.class);
        }
    }
}
