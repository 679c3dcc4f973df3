/*
 * Builds and caches the Realm configuration for the house task status database used by
 * HouseTaskStatusDao. getConfig creates it once under double-checked locking, runs
 * TaskStatusMigration on an existing file, and returns the same object on every later call. The
 * file name is fixed at that first call.
 */
package com.calverex.fitment.sdk.base.bean;

import android.text.TextUtils;

import com.calverex.fitment.sdk.base.persistence.FitmentRealmModule;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.ThingHomeSdk;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.FileNotFoundException;

public final class TaskStatusRecordDBConfig {
    private static final int sVersion = 0x6;
    private static final String TAG = "TaskStatusRecordDBConfig";
    private static final String sRealmFilename = "HouseTaskStatusRecord";
    /**
     * Volatile so that a thread skipping the lock still sees a fully built configuration.
     */
    private static volatile RealmConfiguration sConfig;

    private TaskStatusRecordDBConfig() {
    }

    public static RealmConfiguration getConfig() {
        if (sConfig == null) {
            synchronized (TaskStatusRecordDBConfig.class) {
                if (sConfig == null) {
                    RealmConfiguration config = (new RealmConfiguration.Builder()).name(getTaskStatusRecordDbName())
                            .schemaVersion(6)
                            .modules(new FitmentRealmModule())
                            .allowQueriesOnUiThread(true)
                            .allowWritesOnUiThread(true)
                            .build();

                    try {
                        // Realm throws FileNotFoundException when no database file exists yet, as
                        // on first run; that case is only logged and the configuration is still
                        // cached.
                        Realm.migrateRealm(config, new TaskStatusMigration());
                    } catch (FileNotFoundException e) {
                        L.i(TAG, "realm config file not found");
                    }
                    sConfig = config;
                }
            }
        }
        return sConfig;
    }

    private static String getTaskStatusRecordDbName() {
        // For a user whose uid is u1 the file is HouseTaskStatusRecord_u1; with no user or an
        // empty uid it is HouseTaskStatusRecord.
        return ThingHomeSdk.getUserInstance() != null && ThingHomeSdk.getUserInstance().getUser() != null && !TextUtils.isEmpty(ThingHomeSdk.getUserInstance().getUser().getUid()) ? "HouseTaskStatusRecord_" + ThingHomeSdk.getUserInstance().getUser().getUid() : "HouseTaskStatusRecord";
    }
}
