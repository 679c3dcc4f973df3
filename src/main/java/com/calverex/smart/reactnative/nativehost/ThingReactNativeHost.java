/*
 * Configures a React Native host for one bundle: React Native calls getJSBundleFile to read the
 * script from the path held in bundleInfo, getPackages for native modules, and
 * getUseDeveloperSupport to turn developer support on by the debug flag. The launch extras are
 * only kept and handed back through getExtra.
 */
package com.calverex.smart.reactnative.nativehost;

import android.app.Application;
import android.os.Bundle;

import com.calverex.smart.reactnative.bean.ThingBundleInfo;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;

import java.util.ArrayList;
import java.util.List;

/** The React host of one bundle: its JS file, the launch extras and React Native's main package. */
public class ThingReactNativeHost extends ReactNativeHost {

    private final boolean isDebug;
    private final Bundle extra;
    private final ThingBundleInfo bundleInfo;

    public ThingReactNativeHost(Application application, boolean isDebug, Bundle extra, ThingBundleInfo bundleInfo) {
        super(application);
        this.isDebug = isDebug;
        this.extra = extra;
        this.bundleInfo = bundleInfo;
    }

    public Bundle getExtra() {
        return extra;
    }

    @Override
    public boolean getUseDeveloperSupport() {
        return isDebug;
    }

    @Override
    protected String getJSBundleFile() {
        return bundleInfo.getJsBundleFilePath();
    }

    @Override
    protected List<ReactPackage> getPackages() {
        // Each call builds a fresh list holding only MainReactPackage, so no other package's
        // modules are registered for this bundle.
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new MainReactPackage());
        return packages;
    }
}
