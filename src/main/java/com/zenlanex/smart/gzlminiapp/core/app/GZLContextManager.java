/*
 * Holds one mini-app's Android side: the page activity it shows in, the extras it was launched
 * with, and the MiniAppContext that TUNIApiManager works with. When an activity is created, it is
 * stored as the current activity, and the MiniAppContext is built once. After that, activity
 * results, permission results and foreground or background changes are forwarded to TUNIApiManager
 * with that context, and release tears the context down. Until attachContext has run with a
 * non-null context, every forwarding call does nothing.
 */
package com.zenlanex.smart.gzlminiapp.core.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calverex.android.universal.apimanager.TUNIApiManager;
import com.zenlanex.smart.gzlminiapp.core.api.IContextManager;
import com.zenlanex.smart.gzlminiapp.core.channel.MiniAppContext;

import java.lang.ref.WeakReference;

/**
 * The Android side of one mini-app: its current page activity, its launch extras and the plugin
 * context (MiniAppContext) that its API calls run in.
 */
public class GZLContextManager implements IContextManager {
    private final MiniApp miniApp;
    /**
     * Launch extras build up over time: each restoreState adds its keys and overwrites keys of the
     * same name.
     */
    private final Bundle launchExtras = new Bundle();
    /**
     * The activity is held weakly, so a finished activity is not kept alive. getActivity returns
     * null once the activity has been collected or after release.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private MiniAppContext miniAppContext;

    public GZLContextManager(MiniApp miniApp) {
        this.miniApp = miniApp;
    }

    public Activity getActivity() {
        return activity.get();
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public Bundle getLaunchExtras() {
        return launchExtras;
    }

    /** Takes the launch's extras; a mini-app without an id takes the extras' "miniAppId". */
    public void restoreState(Bundle extras) {
        if (extras == null) return;
        launchExtras.putAll(extras);
        // The extras' id is taken only when the mini-app has none, so an id set earlier is never
        // replaced.
        if (miniApp.getMiniAppId() == null) miniApp.setMiniAppId(extras.getString("miniAppId"));
    }

    public void attachContext(Context context) {
        if (miniAppContext == null && context != null) {
            // The context is built from the application context, not the activity, and only once;
            // later activities reuse it.
            miniAppContext = new MiniAppContext(context.getApplicationContext(), miniApp);
        }
    }

    public MiniAppContext getMiniAppContext() {
        return miniAppContext;
    }

    public void onActivityCreated(Activity activity) {
        setActivity(activity);
        attachContext(activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (miniAppContext != null) TUNIApiManager.onActivityResult(miniAppContext, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (miniAppContext != null) TUNIApiManager.onRequestPermissionsResult(miniAppContext, requestCode, permissions, grantResults);
    }

    /** In the background the plugins are paused, back in the foreground resumed. */
    public void setBackground(boolean background) {
        // With no context yet, there are no plugins to pause or resume.
        if (miniAppContext == null) return;
        if (background) TUNIApiManager.onContainerPause(miniAppContext);
        else TUNIApiManager.onContainerResume(miniAppContext);
    }

    public void release() {
        activity.clear();
        if (miniAppContext != null) {
            // Destroy is sent before release. The context is then dropped, so a later
            // attachContext can build a new one.
            TUNIApiManager.onContainerDestroy(miniAppContext);
            TUNIApiManager.onContainerRelease(miniAppContext);
            miniAppContext = null;
        }
    }
}
