/*
 * Lazily builds one shared RealmConfiguration for the "DeployItem" Realm file at schema version 6,
 * using FitmentRealmModule and allowing queries and writes on the UI thread. The first successful
 * getConfig call runs FitmentMigration on that file before the config is published. A missing file
 * is only logged.
 */
package com.calverex.fitment.sdk.base.bean;

import com.calverex.fitment.sdk.base.persistence.FitmentRealmModule;
import com.calverex.smart.android.common.utils.L;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.FileNotFoundException;

public final class DeployItemDBConfig {
    private static final String TAG = "DeployItemDBConfig";

    private DeployItemDBConfig() {
    }

    public static RealmConfiguration getConfig() {
        // Double-checked locking. The class lock stops two first callers from migrating twice, and
        // the volatile field publishes the fully built config.
        if (sConfig == null) {
            synchronized (DeployItemDBConfig.class) {
                if (sConfig == null) {
                    RealmConfiguration config = new RealmConfiguration.Builder()
                            .name(sRealmFilename)
                            .schemaVersion(sVersion)
                            .modules(new FitmentRealmModule())
                            .allowQueriesOnUiThread(true)
                            .allowWritesOnUiThread(true)
                            .build();
                    try {
                        Realm.migrateRealm(config,new FitmentMigration());
                    } catch (FileNotFoundException e) {
                        L.i(TAG,"realm config file not found");
                    }
                    // Assigned only after the migrate attempt, so callers never receive the config
                    // before migration has run.
                    sConfig = config;
                }
            }
        }
        return sConfig;
    }

    private static final String sRealmFilename = "DeployItem";
    private static final int sVersion = 6;
    private static volatile RealmConfiguration sConfig;

}
