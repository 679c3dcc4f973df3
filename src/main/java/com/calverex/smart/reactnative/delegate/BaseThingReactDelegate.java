/*
 * Subclasses supply the ReactNativeHost. loadApp builds a fresh root view and starts the
 * application on the host's instance manager, and onDestroy unmounts it.
 */
package com.calverex.smart.reactnative.delegate;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;

/** Starts a bundle's React application ("main") in a root view of the page, with the launch options. */
public abstract class BaseThingReactDelegate {

    protected final Activity activity;
    protected final Bundle launchOptions;
    /**
     * Only the root view from the latest loadApp is kept, and only that one is unmounted by
     * onDestroy.
     */
    private ReactRootView rootView;

    protected BaseThingReactDelegate(Activity activity, Bundle launchOptions) {
        this.activity = activity;
        this.launchOptions = launchOptions;
    }

    protected abstract ReactNativeHost getReactNativeHost();

    public ReactRootView loadApp() {
        rootView = new ReactRootView(activity);
        rootView.startReactApplication(getReactNativeHost().getReactInstanceManager(), "main", launchOptions);
        return rootView;
    }

    public void onDestroy() {
        // The null check makes onDestroy do nothing before any loadApp and on a second call.
        if (rootView != null) {
            rootView.unmountReactApplication();
            rootView = null;
        }
    }
}
