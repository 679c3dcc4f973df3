/*
 * Builds the React host of a local fitment panel once, in the constructor, and getReactNativeHost
 * hands that same host to the base delegate. The debug flag comes from the stored
 * "tyrct_is_rn_debug" preference and is false when it is unset.
 */
package com.calverex.smart.panel.react_native.delegate;

import android.app.Activity;
import android.os.Bundle;

import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.panel.react_native.nativehost.LocalTYPanelNativeHost;
import com.calverex.smart.panel.react_native.utils.FitmentPanelUtil;
import com.calverex.smart.panel.reactnative.config.PanelConfig;
import com.calverex.smart.reactnative.delegate.BaseThingReactDelegate;
import com.facebook.react.ReactNativeHost;

/** Starts a local fitment panel: its bundle from the page's panel bundle, in a host with the local panel module. */
public class LocalThingPanelDelegate extends BaseThingReactDelegate {

    private final ReactNativeHost host;

    public LocalThingPanelDelegate(Activity activity, String devId, Bundle bundle, Bundle panelBundle, PanelConfig panelConfig) {
        super(activity, bundle);
        // A copy, so the flags added below don't change the caller's panel bundle.
        Bundle extra = new Bundle(panelBundle);
        extra.putBoolean("local_panel", true);
        extra.putString("devId", devId);
        host = new LocalTYPanelNativeHost(activity.getApplication(), PreferencesUtil.getBoolean("tyrct_is_rn_debug", false),
                extra, FitmentPanelUtil.toThingBundleInfo(panelBundle));
    }

    @Override
    protected ReactNativeHost getReactNativeHost() {
        return host;
    }
}
