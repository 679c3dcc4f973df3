/*
 * Lazily builds one shared RealmConfiguration for the "FitmentConfig" Realm file at schema version
 * 6, using FitmentRealmModule and allowing queries and writes on the UI thread. The first
 * successful getConfig call runs FitmentMigration on that file before publishing the config. A
 * missing file is only logged.
 */
package com.calverex.fitment.sdk.base.bean;

import com.calverex.fitment.sdk.base.persistence.FitmentRealmModule;
import com.calverex.smart.android.common.utils.L;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.FileNotFoundException;

public final class FitmentConfigDBConfig {

    private static final String TAG = "FitmentConfigDBConfig";

    private FitmentConfigDBConfig() {
    }

    public static RealmConfiguration getConfig() {
        // Double-checked locking. The class lock prevents a second build and migration, and the
        // volatile field makes the config visible across threads once set.
        if (sConfig == null) {
            synchronized (FitmentConfigDBConfig.class) {
                if (sConfig == null) {
                    RealmConfiguration config = new RealmConfiguration.Builder()
                            .name(sRealmFilename)
                            .modules(new FitmentRealmModule())
                            .schemaVersion(sVersion)
                            .allowQueriesOnUiThread(true)
                            .allowWritesOnUiThread(true)
                            .build();

                    try {
                        Realm.migrateRealm(config,new FitmentMigration());
                    } catch (FileNotFoundException e) {
                        L.i(TAG,"realm config file not found");
                    }
                    // Set only after the migrate attempt, so callers never get the config before
                    // migration has run.
                    sConfig = config;
                }
            }
        }
        return sConfig;
    }

    private static final String sRealmFilename = "FitmentConfig";
    private static final int sVersion = 6;
    private static volatile RealmConfiguration sConfig;
}
