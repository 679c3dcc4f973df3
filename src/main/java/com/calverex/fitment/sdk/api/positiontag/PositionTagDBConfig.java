/*
 * Builds the shared Realm configuration for the position tag database on the first getConfig call
 * and runs PositionTagMigration against it before storing it. The file name includes the current
 * user's uid when one is available. Because the name is fixed when the configuration is first
 * built, a later change of user does not change it.
 */
package com.calverex.fitment.sdk.api.positiontag;

import android.text.TextUtils;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.ThingHomeSdk;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.FileNotFoundException;

public final class PositionTagDBConfig {

    private static final String TAG = "PositionTagDBConfig";

    private static volatile RealmConfiguration config;

    private PositionTagDBConfig() {
    }

    public static RealmConfiguration getConfig() {
        // Double-checked locking: the volatile field lets later callers skip the lock, and the
        // second check inside the lock keeps two threads from building and migrating the
        // configuration twice.
        if (config == null) {
            synchronized (PositionTagDBConfig.class) {
                if (config != null) {
                    return config;
                }
                // Schema version 6 must match the version that PositionTagMigration upgrades to,
                // because the migration acts only when the new version is 6.
                RealmConfiguration newConfig = new RealmConfiguration.Builder()
                        .name(getRealmFileName())
                        .schemaVersion(6L)
                        .modules(new PositionRealmModule())
                        .allowQueriesOnUiThread(true)
                        .allowWritesOnUiThread(true)
                        .build();
                // If FileNotFoundException is thrown, it is only logged; the config is still
                // assigned and returned.
                try {
                    Realm.migrateRealm(newConfig, new PositionTagMigration());
                } catch (FileNotFoundException e) {
                    L.i(TAG, "realm config file not found");
                }
                config = newConfig;
            }
        }
        return config;
    }

    private static String getRealmFileName() {
        String fileName = "PositionTag";

        // Falls back to plain PositionTag when there is no user or the uid is empty; a uid of 42
        // gives PositionTag_42.
        if (ThingHomeSdk.getUserInstance() != null && ThingHomeSdk.getUserInstance().getUser() != null) {
            String uid = ThingHomeSdk.getUserInstance().getUser().getUid();
            if (!TextUtils.isEmpty(uid)) {
                fileName = "PositionTag" + '_' + uid;
            }
        }

        return fileName;
    }
}
