/*
 * Keeps the open half-screen page activities of one mini-app: each created activity is added, it
 * is removed when it finishes, and release empties the list.
 */
package com.zenlanex.smart.gzlminiapp.core.utils;

import android.app.Activity;

import com.zenlanex.smart.gzlminiapp.core.app.MiniApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The half-screen pages of a mini-app: its page activities while they are open. */
public class GZLHalfPageManager {
    private final MiniApp miniApp;
    /**
     * A copy-on-write list, so an add or remove does not disturb an iteration already in progress.
     */
    private final List<Activity> pages = new CopyOnWriteArrayList<>();

    public GZLHalfPageManager(MiniApp miniApp) {
        this.miniApp = miniApp;
    }

    public void onActivityCreate(Activity activity) {
        pages.add(activity);
    }

    public void onActivityFinish(Activity activity) {
        pages.remove(activity);
    }

    /**
     * Drops the references without finishing the activities.
     */
    public void release() {
        pages.clear();
    }
}
