package com.calverex.android.universal.apimanager;

import com.calverex.android.eventbus.ThingLiveBus;
import com.calverex.android.universal.base.TUNIContext;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Carries plugin events to the containers that listen: an event of a registered context goes on
 * the live bus under "hash_Plugin.event", the key the API proxy's live-data methods read.
 */
public final class TUNINativeEventManager {

    private static final TUNINativeEventManager INSTANCE = new TUNINativeEventManager();

    private final Set<TUNIContext> registered = Collections.newSetFromMap(new WeakHashMap<>());

    private TUNINativeEventManager() {
    }

    public static TUNINativeEventManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(TUNIContext context) {
        registered.add(context);
    }

    public synchronized void unregister(TUNIContext context) {
        registered.remove(context);
    }

    public synchronized boolean isRegistered(TUNIContext context) {
        return registered.contains(context);
    }

    /** Sends the event of a registered context; events of other contexts are dropped. */
    public void sendEvent(TUNIContext context, String eventName, Object data) {
        if (context == null || !isRegistered(context)) {
            return;
        }
        ThingLiveBus.with(String.format("%s_%s", context.hashCode(), eventName)).postValue(data);
    }
}
