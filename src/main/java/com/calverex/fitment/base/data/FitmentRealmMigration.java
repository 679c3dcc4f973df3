/*
 * Upgrades the stored TaskBean schema when Realm opens a file whose schema version is older than
 * the configured one.
 */
package com.calverex.fitment.base.data;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class FitmentRealmMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        RealmSchema schema = realm.getSchema();

        // Only a version-1 file is changed; any other oldVersion passes through untouched.
        if (oldVersion == 1) {
            // Migrate to version 2: add fields to TaskBean
            RealmObjectSchema personSchema = schema.get("TaskBean");
            if (personSchema != null) {
                // recordName is made required, so that column cannot hold null.
                personSchema.addField("recordName", String.class)
                        .setRequired("recordName", true)
                        .addField("gmtModified", long.class)
                        .addField("gmtCreate", long.class);
            }
        }
    }
}
