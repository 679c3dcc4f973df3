package com.calverex.smart.panel.base.presenter;

import com.calverex.smart.android.common.utils.L;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.calverex.stencil.event.type.ScanEventModel;

/**
 * Sends the native events of a panel (device changes, scans) to the panel's JS through the React
 * context's device event emitter. Without a live React context the events are dropped.
 */
public class RNPanelEventManager {

    private static final String TAG = "RNPanelEventManager";

    public static final String EVENT_SCAN = "scanEvent";

    private ReactContext reactContext;

    public RNPanelEventManager() {
    }

    public RNPanelEventManager(ReactContext reactContext) {
        this.reactContext = reactContext;
    }

    /** Emits the event; false when no React instance is there to receive it. */
    boolean emit(String eventName, WritableMap params) {
        ReactContext context = reactContext;
        if (context == null || !context.hasActiveReactInstance()) {
            L.d(TAG, "no react context for " + eventName);
            return false;
        }
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
        return true;
    }

    public void handleScanEvent(ScanEventModel event) {
        if (event == null) {
            return;
        }
        WritableMap map = new JavaOnlyMap();
        map.putString("devId", event.getDevId());
        emit(EVENT_SCAN, map);
    }

    public void onDestroy() {
        reactContext = null;
    }
}
