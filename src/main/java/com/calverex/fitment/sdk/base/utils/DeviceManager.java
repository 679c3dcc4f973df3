/*
 * Keeps one SDK device handle per id in two static caches, mesh devices keyed by mesh id and plain
 * devices keyed by device id, and attaches a caller's OnDeviceChangeListener to the handle.
 * registerDeviceListener creates a handle on first use and swaps out any earlier listener on it.
 * clearAll detaches the listeners from every cached handle and empties both caches. The maps are
 * plain HashMaps and nothing here locks them.
 */
package com.calverex.fitment.sdk.base.utils;

import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.bluemesh.IMeshDevListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DeviceManager {

    /**
     * Filled lazily by registerDeviceListener and emptied only by clearAll; no entry is removed on
     * its own.
     */
    private static Map<String, IThingDevice> devices = new HashMap<>();
    /**
     * Every DeviceBean with the same mesh id shares one handle here, so the last registration for
     * that mesh id decides which listener is attached.
     */
    private static Map<String, IThingBlueMeshDevice> meshDevices = new HashMap<>();

    private DeviceManager() {

    }


    /**
     * Listeners are detached before the maps are cleared, since afterwards the handles are no
     * longer reachable from here.
     */
    public static void clearAll() {
        for (IThingDevice device : devices.values()) {
            device.unRegisterDevListener();
        }
        for (IThingBlueMeshDevice device : meshDevices.values()) {
            device.unRegisterMeshDevListener();
        }
        devices.clear();
        meshDevices.clear();
    }

    /**
     * A non-null mesh id sends the bean down the mesh path even if it also has a device id. The
     * listener must be non-null, because these anonymous callbacks call it without the null check
     * the DeviceManager$3 and $4 relays make.
     */
    public static void registerDeviceListener(final DeviceBean data, final OnDeviceChangeListener listener) {
        if (data.getMeshId() != null) {
            IThingBlueMeshDevice meshDevice = meshDevices.get(data.getMeshId());
            if (meshDevice == null) {
                meshDevice = ThingHomeSdk.newBlueMeshDeviceInstance(data.getMeshId());
                meshDevices.put(data.getMeshId(), meshDevice);
            }
            L.i("DeviceManager", "registerDeviceListener " + meshDevices);
            // Clears first, so a repeated call for the same id does not leave the previous
            // listener attached.
            meshDevice.unRegisterMeshDevListener();
            meshDevice.registerMeshDevListener(new IMeshDevListener() {
                @Override
                public void onDpUpdate(String meshId, String dpStr, boolean isSync) {
                    L.i("DeviceManager", "onDpUpdate onDeviceChangeListener " + listener);
                    listener.onDpUpdate(meshId, dpStr, isSync);
                }

                @Override
                public void onDevInfoUpdate(String meshId) {
                    L.i("DeviceManager", "onDevInfoUpdate onDeviceChangeListener " + listener);
                    listener.onDevInfoUpdate(meshId);
                }

                @Override
                public void onRemoved(String meshId) {
                    L.i("DeviceManager", "onRemoved " + meshId);
                }

                @Override
                public void onStatusChanged(List<String> online, List<String> offline, final String gwId) {

                }

                @Override
                public void onNetworkStatusChanged(String meshId, final boolean status) {

                }

                @Override
                public void onRawDataUpdate(byte[] bytes) {

                }
            });
        } else {
            // Plain path: the same sequence of create on miss, unregister and register, keyed by
            // device id.
            IThingDevice device = devices.get(data.getDevId());
            if (device == null) {
                device = ThingHomeSdk.newDeviceInstance(data.getDevId());
                devices.put(data.getDevId(), device);
            }
            L.i("DeviceManager", "registerDeviceListener " + device);
            device.unRegisterDevListener();
            device.registerDevListener(new IDevListener() {
                @Override
                public void onDpUpdate(String devId, String dpStr) {
                    L.i("DeviceManager", "onDpUpdate onDeviceChangeListener " + listener);
                    listener.onDpUpdate(devId, dpStr);
                }

                @Override
                public void onRemoved(String pDevId) {

                }

                @Override
                public void onStatusChanged(final String devId, final boolean online) {

                }

                @Override
                public void onNetworkStatusChanged(String s, boolean b) {

                }

                @Override
                public void onDevInfoUpdate(String devId) {
                    L.i("DeviceManager", "onDevInfoUpdate onDeviceChangeListener " + listener);
                    listener.onDevInfoUpdate(devId);
                }
            });
        }
    }

    /**
     * Combines both callback shapes: the overloads with isSync or id lists match mesh events, and
     * the shorter ones match plain devices.
     */
    public interface OnDeviceChangeListener {
        void onDpUpdate(String devId, String dpStr);

        void onDpUpdate(String devId, String dpStr, boolean isSync);

        void onDevInfoUpdate(String devId);

        void onStatusChanged(final String devId, boolean online);

        void onStatusChanged(List<String> filedIds, List<String> succeededIds, final String s);
    }
}
