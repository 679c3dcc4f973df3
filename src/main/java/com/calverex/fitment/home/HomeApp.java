/*
 * Registers as a module app that ignores routing and reacts to the global user event. When the
 * event reports no login, it wipes the position-tag and task Realm databases and resets the stored
 * privacy-agreement flag to false.
 */
package com.calverex.fitment.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.fitment.base.data.TaskBeanDBConfig;
import com.calverex.fitment.sdk.api.positiontag.PositionTagDBConfig;
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil;
import com.calverex.smart.api.module.ModuleApp;

import io.realm.Realm;

public class HomeApp extends ModuleApp {
    @Override
    public void route(Context context, String router, Bundle paramsBundle, int requestCode) {
        //no need
    }

    @Override
    public void invokeEvent(String eventName, Bundle bundle) {
        // Any other event name is ignored. The bundle is dereferenced without a null check for
        // this event.
        if (TextUtils.equals(eventName,"global_user_event")) {
            // Bundle.getBoolean defaults to false, so a bundle without "login" is treated as a
            // logout and triggers the wipe.
            boolean login = bundle.getBoolean("login");
            if (!login) {
                initDatabases();
            }
        }
    }

    private void initDatabases() {
        Realm realm = Realm.getInstance(PositionTagDBConfig.getConfig());
        // The delete runs asynchronously. This Realm instance is closed only in the success or
        // error callback, so it stays open until the transaction finishes.
        realm.executeTransactionAsync(transactionRealm -> {
                transactionRealm.deleteAll();
        }, realm::close, throwable -> realm.close());

        Realm taskRealm = Realm.getInstance(TaskBeanDBConfig.getConfiguration());
        // The task database is wiped the same way, independently of the first, so one failing does
        // not stop the other.
        taskRealm.executeTransactionAsync(transactionRealm -> {
            transactionRealm.deleteAll();
        }, taskRealm::close, throwable -> taskRealm.close());

        // Runs immediately, without waiting for either async delete to complete.
        ThingSecurityPreferenceGlobalUtil.set("privacy_has_agree",false);
    }
}
