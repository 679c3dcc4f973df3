/*
 * Each public method builds a JavaOnlyMap payload for one native change and passes it by event
 * name to emit, which forwards it to the JS device event emitter. The React context comes only
 * from the constructor, and onDestroy clears it; with no context, emit logs and returns false.
 * updateDevInfo, updateDps, updateOnlineStatus and onScanEvent only delegate, so each event name
 * has a single payload builder. notifyDeviceChange first tells the callback from
 * setDeviceChangeCallback and then emits.
 */
package com.calverex.smart.panel.base.presenter;

import com.calverex.smart.android.common.utils.L;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.calverex.smart.rnplugin.trctpanelmanager.view.IDeviceChangeCallback;
import com.calverex.stencil.event.type.ScanEventModel;

import java.util.Map;

/**
 * Sends the native events of a panel (device changes, scans) to the panel's JS through the React
 * context's device event emitter. Without a live React context the events are dropped.
 */
public class RNPanelEventManager {

    private static final String TAG = "RNPanelEventManager";

    /**
     * The event name of handleScanEvent; it is the only event name kept as a constant, and the
     * others are literals at each call.
     */
    public static final String EVENT_SCAN = "scanEvent";

    /**
     * Null after the no-argument constructor and after onDestroy, and emit drops every event while
     * it is null.
     */
    private ReactContext reactContext;

    /**
     * Optional. Only notifyDeviceChange reads it, and it passes on only the action string.
     */
    private IDeviceChangeCallback deviceChangeCallback;

    public RNPanelEventManager() {
    }

    public RNPanelEventManager(ReactContext reactContext) {
        this.reactContext = reactContext;
    }

    /** Emits the event; false when no React instance is there to receive it. */
    boolean emit(String eventName, WritableMap params) {
        // Read once into a local so that the null check and the emit use the same reference, even
        // if onDestroy clears the field in between.
        ReactContext context = reactContext;
        // A dropped event is only logged. No caller in this class reads the false result, so
        // nothing is retried.
        if (context == null || !context.hasActiveReactInstance()) {
            L.d(TAG, "no react context for " + eventName);
            return false;
        }
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
        return true;
    }

    public void handleScanEvent(ScanEventModel event) {
        // A null scan event sends nothing.
        if (event == null) {
            return;
        }
        WritableMap map = new JavaOnlyMap();
        map.putString("devId", event.getDevId());
        emit(EVENT_SCAN, map);
    }

    public void onScanEvent(ScanEventModel event) {
        handleScanEvent(event);
    }

    public void onDpUpdate(String dps) {
        emit("dpDataChange", one("dps", dps));
    }

    /** The dps with the time of each and where they came from. */
    public void onDpUpdateWithTime(String dps, Map dpsTime, int dpsSource) {
        WritableMap map = one("dps", dps);
        // A null dpsTime map is stored as a null entry. Any other map is serialized to a JSON
        // string with fastjson.
        map.putString("dpsTime", dpsTime == null ? null : com.alibaba.fastjson.JSON.toJSONString(dpsTime));
        map.putInt("dpsSource", dpsSource);
        emit("dpDataTimeChange", map);
    }

    public void onDpCodeUpdate(Map<String, Object> dpCodes) {
        emit("dpCodeChange", one("dpCodes", com.alibaba.fastjson.JSON.toJSONString(dpCodes)));
    }

    public void onDevInfoUpdate() {
        // The payload is empty because the event only signals that the device information changed.
        emit("devInfoChange", new JavaOnlyMap());
    }

    public void onDeviceOnlineChanged(boolean online) {
        // All three online events share emitFlag, so their payload is always the single key
        // "online".
        emitFlag("deviceOnlineChange", online);
    }

    public void onNetworkStatusChanged(boolean online) {
        emitFlag("networkStateChange", online);
    }

    public void onLocalOnlineChanged(Boolean online) {
        // A null Boolean counts as offline, because Boolean.TRUE.equals(null) is false.
        emitFlag("localOnlineChange", Boolean.TRUE.equals(online));
    }

    public void onSubDevDpUpdate(String devId, String dps) {
        WritableMap map = one("dps", dps);
        map.putString("devId", devId);
        emit("subDeviceDpChange", map);
    }

    /** A sub-device of a 433 gateway reported dps. */
    public void onSubDev433DpUpdate(String devId, String dps) {
        WritableMap map = one("dps", dps);
        map.putString("devId", devId);
        emit("subDevice433DpChange", map);
    }

    public void setDeviceChangeCallback(IDeviceChangeCallback callback) {
        deviceChangeCallback = callback;
    }

    public void updateDevInfo() {
        onDevInfoUpdate();
    }

    public void updateDps(String dps) {
        onDpUpdate(dps);
    }

    public void updateOnlineStatus(boolean online) {
        onDeviceOnlineChanged(online);
    }

    /** A sub-device was added ("add") or removed ("rm"). */
    public void notifyDeviceChange(String devId, String action, WritableMap devInfo) {
        if (deviceChangeCallback != null) {
            // The callback gets only the action, and it runs before the JS event is emitted.
            deviceChangeCallback.onDeviceChanged(action);
        }
        WritableMap map = one("devId", devId);
        map.putString("action", action);
        map.putMap("devInfo", devInfo);
        emit("deviceChange", map);
    }

    public void onSubDevInfoUpdate(String devId, WritableMap devInfo) {
        WritableMap map = one("devId", devId);
        map.putMap("devInfo", devInfo);
        emit("subDeviceInfoChange", map);
    }

    private void emitFlag(String eventName, boolean value) {
        WritableMap map = new JavaOnlyMap();
        map.putBoolean("online", value);
        emit(eventName, map);
    }

    /**
     * Starts a payload with one string entry, which callers extend with more keys.
     */
    private static WritableMap one(String key, String value) {
        WritableMap map = new JavaOnlyMap();
        map.putString(key, value);
        return map;
    }

    public void onDestroy() {
        // After this, every emit drops its event. A new context needs a new manager, which
        // RNPanelPresenter.setReactContext creates.
        reactContext = null;
    }
}
