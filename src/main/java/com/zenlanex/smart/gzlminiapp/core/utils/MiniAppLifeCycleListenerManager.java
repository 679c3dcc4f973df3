/*
 * Logs each mini-app life event (launch, show, hide, tab switch, resume, unload) as one info line
 * under the MiniAppLifeCycle tag, through one shared instance. Every public method goes through
 * notify with its own event name.
 */
package com.zenlanex.smart.gzlminiapp.core.utils;

import android.os.Bundle;

import com.zenlanex.smart.gzlminiapp.core.api.utils.GZLLog;

/** The life of each mini-app (launch, show, hide, tab switch, resume, unload), written to the container's log. */
public class MiniAppLifeCycleListenerManager {
    private static final MiniAppLifeCycleListenerManager INSTANCE = new MiniAppLifeCycleListenerManager();

    public static MiniAppLifeCycleListenerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only the event name and id are written; the extras bundle is accepted but not logged.
     */
    private void notify(String event, String miniAppId, Bundle extras) {
        GZLLog.info("MiniAppLifeCycle", event + " " + miniAppId);
    }

    /**
     * For example, onLaunch with id abc logs "launch abc".
     */
    public void onLaunch(String miniAppId, Bundle extras) {
        notify("launch", miniAppId, extras);
    }

    public void onShow(String miniAppId, Bundle extras) {
        notify("show", miniAppId, extras);
    }

    public void onHide(String miniAppId, Bundle extras) {
        notify("hide", miniAppId, extras);
    }

    public void notifyTabSwitched(String miniAppId, Bundle extras) {
        notify("tabSwitched", miniAppId, extras);
    }

    public void notifyResumed(String miniAppId, Bundle extras) {
        notify("resumed", miniAppId, extras);
    }

    public void onUnload(String miniAppId, Bundle extras) {
        notify("unload", miniAppId, extras);
    }
}
