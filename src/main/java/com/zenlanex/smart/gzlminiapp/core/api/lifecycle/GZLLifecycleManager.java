/*
 * Keeps one process-wide list of listeners for the application's foreground and background
 * changes, reached through a single shared instance.
 */
package com.zenlanex.smart.gzlminiapp.core.api.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the listeners of the application's foreground/background status. */
public class GZLLifecycleManager {
    private static final GZLLifecycleManager INSTANCE = new GZLLifecycleManager();
    private final List<OnApplicationStatusChangedListener> listeners = new CopyOnWriteArrayList<>();

    public static GZLLifecycleManager getInstance() {
        return INSTANCE;
    }

    public void addListener(OnApplicationStatusChangedListener listener) {
        // A listener already in the list is not added again, so each appears once. The
        // copy-on-write list can be iterated while listeners are added or removed.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(OnApplicationStatusChangedListener listener) {
        listeners.remove(listener);
    }
}
