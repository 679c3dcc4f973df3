package com.zenlanex.smart.gzlminiapp.core.utils;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the registered listeners of each mini-app's launch, show, hide and unload. */
public class MiniAppLifeCycleListenerManager {
    private static final MiniAppLifeCycleListenerManager INSTANCE = new MiniAppLifeCycleListenerManager();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        /** event: launch, show, hide or unload. */
        void onEvent(String event, String miniAppId, Bundle extras);
    }

    public static MiniAppLifeCycleListenerManager getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private void notify(String event, String miniAppId, Bundle extras) {
        for (Listener l : listeners) l.onEvent(event, miniAppId, extras);
    }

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
