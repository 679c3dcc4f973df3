/*
 * Builds and caches the one Realm configuration for the TaskBean file. It sets schema version 2,
 * uses FitmentRealmMigration for upgrades, includes only the classes in FitmentApiModule, and
 * allows reads and writes on the UI thread.
 */
package com.calverex.fitment.base.data;

import io.realm.RealmConfiguration;

public class TaskBeanDBConfig {

    private static final String realmFileName = "TaskBean";
    private static final int version = 2;


    private static RealmConfiguration configuration;


    public static RealmConfiguration getConfiguration() {
        if (configuration == null) {
            configuration = new RealmConfiguration.Builder()
                    .name(realmFileName)
                    .schemaVersion(version)
                    //数据库升级时的迁移
                    .migration(new FitmentRealmMigration())
                    .allowWritesOnUiThread(true)
                    .allowQueriesOnUiThread(true)
                    .modules(new FitmentApiModule())
                    .build();

        }
        // Later calls return the cached instance, so a change to the builder takes effect only in
        // a fresh process.
        return configuration;
    }

}
