/*
 * Lazily builds one shared RealmConfiguration for the "ConfigDeviceBean" Realm file at schema
 * version 6, using FitmentRealmModule and allowing queries and writes on the UI thread. The first
 * successful getConfig call runs FitmentMigration on that file before publishing the config. A
 * missing file is only logged.
 */
package com.calverex.fitment.sdk.base.bean;

import com.calverex.fitment.sdk.base.persistence.FitmentRealmModule;
import com.calverex.smart.android.common.utils.L;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.FileNotFoundException;

public final class ConfigDeviceBeanDBConfig {
    private static final String TAG = "ConfigDeviceBeanDBConfig";

    private ConfigDeviceBeanDBConfig() {
    }

    public static RealmConfiguration getConfig() {
        // Double-checked locking. The lock keeps concurrent first calls from building and
        // migrating twice, and the volatile field makes the finished config visible to other
        // threads.
        if (sConfig == null) {
            synchronized (ConfigDeviceBeanDBConfig.class) {
                if (sConfig == null) {
                    RealmConfiguration config = new RealmConfiguration.Builder()
                            .name(sRealmFilename)
                            .schemaVersion(sVersion)
                            .allowQueriesOnUiThread(true)
                            .allowWritesOnUiThread(true)
                            .modules(new FitmentRealmModule())
                            .build();
                    try {
                        Realm.migrateRealm(config,new FitmentMigration());
                    } catch (FileNotFoundException e) {
                        L.i(TAG,"realm config file not found");
                    }
                    // Assigned only after the migrate attempt, so no caller gets the config before
                    // migration has run.
                    sConfig = config;
                }
            }
        }
        return sConfig;
    }

    private static final String sRealmFilename = "ConfigDeviceBean";
    private static final int sVersion = 6;
    private static volatile RealmConfiguration sConfig;
}
