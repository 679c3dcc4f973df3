/*
 * Stepwise Realm migration used by the three DB config classes in this package. Each block handles
 * one starting version and increments oldVersion so the next block runs in the same call. From
 * version 1 it adds a gwId string to the "DeployItem" schema and rewrites each object's uploaded
 * value. Version 2 needs no schema change. From version 3 it creates the HouseTaskStatusRecord
 * table keyed by keyId.
 */
package com.calverex.fitment.sdk.base.bean;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class FitmentMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema realmSchema = realm.getSchema();

        if (oldVersion == 1) {
            //DeployItemBean
            RealmObjectSchema itemSchema = realmSchema.get("DeployItem");
            // The field is added before the transform, which then visits every DeployItem object.
            itemSchema.addField("gwId", String.class);
            itemSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    String uploadStr = obj.getString("uploaded");
                    obj.set("uploaded", uploadStr);
                }
            });
            // The increment lets a file at version 1 continue through the version 2 and version 3
            // steps in this same call.
            oldVersion++;
        }

        if(oldVersion == 2){
            oldVersion++;
        }

        if(oldVersion == 3){
            // The field names, types and the keyId primary key must match the
            // HouseTaskStatusRecord class, or Realm rejects the schema.
            realmSchema.create("HouseTaskStatusRecord")
                    .addField("keyId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("houseId", String.class)
                    .addField("homeId", String.class)
                    .addField("gatewayId", String.class)
                    .addField("statusSync", boolean.class)
                    .addField("taskStatus", int.class);
        }
    }
}
