/*
 * Builds the React Native host for the local panel: getPackages takes the superclass's package
 * list and appends a TYRCTLocalPanelReactPackage built from this host's extra Bundle, so the local
 * panel module joins only when that Bundle's "local_panel" flag is true. The added package always
 * comes last.
 */
package com.calverex.smart.panel.react_native.nativehost;

import android.app.Application;
import android.os.Bundle;

import com.facebook.react.ReactPackage;
import com.calverex.smart.panel.react_native.manager.TYRCTLocalPanelReactPackage;
import com.calverex.smart.reactnative.bean.ThingBundleInfo;
import com.calverex.smart.reactnative.nativehost.ThingReactNativeHost;

import java.util.ArrayList;
import java.util.List;

public class LocalTYPanelNativeHost extends ThingReactNativeHost {

    public LocalTYPanelNativeHost(Application application, boolean isDebug, Bundle extra, ThingBundleInfo bundleInfo) {
        super(application, isDebug, extra, bundleInfo);
    }

    @Override
    protected List<ReactPackage> getPackages() {
        List<ReactPackage> packages = new ArrayList<>();
        packages.addAll(super.getPackages());
        packages.add(new TYRCTLocalPanelReactPackage(getExtra()));
        return packages;
    }
}
