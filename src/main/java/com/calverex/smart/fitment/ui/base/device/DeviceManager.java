/*
 * Keeps one IThingDevice per device id in a static map, created on first request through
 * ThingHomeSdk.newDeviceInstance, and relays that device's dp, online-status and info-update
 * callbacks to a caller's OnDeviceChangeListener. registerDeviceListener always resets, so a
 * second call for the same id unregisters the earlier SDK listener before registering the new one.
 * unregisterAllListeners unregisters every cached device in both maps and empties them, so the
 * next registration creates fresh instances.
 */
package com.calverex.smart.fitment.ui.base.device;

import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;

public final class DeviceManager {

    /**
     * Keyed by device id. Entries are added only in registerDeviceListenerWithReset and removed
     * only by unregisterAllListeners, so every registration for the same id reuses one instance.
     */
    private static final Map<String, IThingDevice> deviceMap = new HashMap<>();
    private static final Map<String, IThingBlueMeshDevice> meshDeviceMap = new HashMap<>();


    private DeviceManager() {

    }

    /**
     * Only these three of the SDK's IDevListener events are passed on.
     */
    public interface OnDeviceChangeListener {
        void onDevInfoUpdate(String devId);

        void onDpUpdate(String devId, String dps);

        void onStatusChanged(String devId, boolean online);
    }

    /**
     * Unregister all listeners
     */
    public static void unregisterAllListeners() {
        for (IThingDevice device : deviceMap.values()) {
            device.unRegisterDevListener();
        }

        for (IThingBlueMeshDevice device : meshDeviceMap.values()) {
            device.unRegisterMeshDevListener();
        }

        // Clearing after the loops makes the next register call create a new IThingDevice instead
        // of reusing one whose listener was removed.
        deviceMap.clear();
        meshDeviceMap.clear();
    }


    public static void registerDeviceListener(DeviceBean deviceBean, OnDeviceChangeListener listener) {
        registerDeviceListenerWithReset(deviceBean, listener, true);
    }

    public static void registerDeviceListenerWithReset(DeviceBean deviceBean, OnDeviceChangeListener listener,
                                                       boolean reset) {

        // deviceBean must be non-null, since its id is read here before anything else.
        IThingDevice thingDevice = deviceMap.get(deviceBean.getDevId());
        if (thingDevice == null) {
            thingDevice = ThingHomeSdk.newDeviceInstance(deviceBean.getDevId());
            deviceMap.put(deviceBean.getDevId(), thingDevice);
        }

        // With reset false, an earlier listener on the cached instance is not unregistered before
        // registerDevListener is called.
        if (reset) {
            thingDevice.unRegisterDevListener();
        }

        L.i("DeviceManager", "thingDeviceMap: " + deviceMap);

        thingDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dps) {
                listener.onDpUpdate(devId, dps);
            }

            // Removal and network-status events have no counterpart in OnDeviceChangeListener, so
            // they are dropped.
            @Override
            public void onRemoved(String devId) {

            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                listener.onStatusChanged(devId, online);
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {
                listener.onDevInfoUpdate(devId);
            }
        });
    }

}
