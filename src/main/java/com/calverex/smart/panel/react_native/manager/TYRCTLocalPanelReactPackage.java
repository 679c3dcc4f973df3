/*
 * Supplies React Native with the local-panel native module, but only when the host's Bundle
 * carries a true "local_panel" flag; then createNativeModules returns one
 * ThingRCTLocalPanelManager bound to the given context. No view managers are registered.
 */
package com.calverex.smart.panel.react_native.manager;

import android.os.Bundle;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TYRCTLocalPanelReactPackage implements ReactPackage {

    private final Bundle extra;

    public TYRCTLocalPanelReactPackage(Bundle extra) {
        this.extra = extra;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext context) {
        // A null Bundle, a missing flag and a false flag all lead to the empty list, so no local
        // panel module is registered.
        if (extra != null && extra.getBoolean("local_panel", false)) {
            return Collections.<NativeModule>singletonList(new ThingRCTLocalPanelManager(context));
        }
        return new ArrayList<>();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext context) {
        return Collections.<ViewManager>emptyList();
    }
}
