/*
 * Attaches one OnDeviceChangeListener per device to the SDK's device objects and caches those
 * objects in two static maps until release. registerListener picks the route from the
 * FitmentDevice flags. Pure BLE mesh devices share a mesh instance keyed by mesh id. All other
 * devices get their own instance keyed by device id. Each registration first unregisters the
 * instance's previous listener, so the last caller wins. release() unregisters everything and
 * empties both caches.
 */
package com.calverex.fitmentsdk.free.common;

import android.text.TextUtils;

import com.calverex.fitmentsdk.free.api.bean.FitmentDevice;
import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.bluemesh.IMeshDevListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceManager {

    /**
     * Cache of single-device instances keyed by device id, filled lazily by registerListener and
     * emptied only by release.
     */
    private static Map<String, IThingDevice> devices = new HashMap<>();
    /**
     * Cache of mesh instances keyed by mesh id, so all sub-devices of one mesh share one instance
     * and one listener slot.
     */
    private static Map<String, IThingBlueMeshDevice> meshDevices = new HashMap<>();

    private DeviceManager() {
    }

    /**
     * Unregisters listeners before clearing the maps, since once the references are dropped they
     * can no longer be detached; a later registerListener then builds fresh instances.
     */
    public static void release() {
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
     * 注册设备监听
     *
     * @param device   设备信息
     * @param listener 状态变化回调接口
     */
    public static void registerListener(FitmentDevice device, OnDeviceChangeListener listener) {
        // Only BLE mesh devices that are not mesh-WiFi take the mesh route; mesh-WiFi devices and
        // everything else go to the per-device branch keyed by devId.
        if (device.isBleMesh() && !device.isBleMeshWifi()) {
            // Without a mesh id there is no key for the shared instance, so the call returns
            // silently and the listener never receives events.
            if (TextUtils.isEmpty(device.getMeshId())) {
                return;
            }

            // Looked up before the SIG check, so an instance already cached for this mesh id is
            // reused whichever factory created it.
            IThingBlueMeshDevice mMeshDevice = meshDevices.get(device.getMeshId());
            if (device.isSigMesh()) {
                if (mMeshDevice == null) {
                    mMeshDevice = ThingHomeSdk.newSigMeshDeviceInstance(device.getMeshId());
                    meshDevices.put(device.getMeshId(), mMeshDevice);
                }
            } else {
                if (mMeshDevice == null) {
                    mMeshDevice = ThingHomeSdk.newBlueMeshDeviceInstance(device.getMeshId());
                    meshDevices.put(device.getMeshId(), mMeshDevice);
                }
            }
            // Clears the previous listener so events are not delivered twice; as a side effect,
            // registering a second device of the same mesh replaces the first device's listener.
            mMeshDevice.unRegisterMeshDevListener();
            mMeshDevice.registerMeshDevListener(new IMeshDevListener() {
                @Override
                public void onDpUpdate(String meshId, String devId, boolean isOnline) {
                    // Mesh data-point events go to the three-argument onDpUpdate overload,
                    // carrying the mesh id and an online flag rather than a dp string.
                    listener.onDpUpdate(meshId, devId, isOnline);
                }

                @Override
                public void onRawDataUpdate(byte[] bytes) {

                }

                @Override
                public void onStatusChanged(List<String> onlineDevIds, List<String> unstatusDevIds, String meshId) {
                    // Each non-blank id in the online list becomes onDeviceOnlineChanged(id, true)
                    // and each in the second list becomes (id, false); null or empty lists are
                    // skipped.
                    if (onlineDevIds != null && !onlineDevIds.isEmpty()) {
                        for (String id : onlineDevIds) {
                            if (!TextUtils.isEmpty(id)) {
                                listener.onDeviceOnlineChanged(id, true);
                            }
                        }
                    }
                    if (unstatusDevIds != null && !unstatusDevIds.isEmpty()) {
                        for (String id : unstatusDevIds) {
                            if (!TextUtils.isEmpty(id)) {
                                listener.onDeviceOnlineChanged(id, false);
                            }
                        }
                    }
                }

                @Override
                public void onNetworkStatusChanged(String mashId, boolean isOnline) {

                }

                @Override
                public void onDevInfoUpdate(String devId) {
                    listener.onDevInfoUpdate(devId);
                }

                @Override
                public void onRemoved(String meshId) {
                }
            });
        } else {
            // Non-mesh path: one cached instance per device id, created on first registration.
            IThingDevice mDevice = devices.get(device.getDevId());
            if (mDevice == null) {
                mDevice = ThingHomeSdk.newDeviceInstance(device.getDevId());
                devices.put(device.getDevId(), mDevice);
            }

            // Re-registering the same device replaces its listener rather than adding a second
            // one.
            mDevice.unRegisterDevListener();
            mDevice.registerDevListener(new IDevListener() {
                @Override
                public void onDpUpdate(String devId, String dpStr) {
                    // Single devices report data points as a dp string through the two-argument
                    // onDpUpdate.
                    listener.onDpUpdate(devId, dpStr);
                }

                @Override
                public void onRemoved(String devId) {
                }

                @Override
                public void onStatusChanged(String devId, boolean online) {
                    // Online changes for single devices arrive here as onStatusChanged, unlike
                    // mesh devices, which use onDeviceOnlineChanged.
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

    /**
     * 设备状态变化监听接口
     */
    public interface OnDeviceChangeListener {
        /**
         * 设备在线状态改变时回调
         *
         * @param devId  设备id
         * @param online true=上线, false=下线
         */
        void onStatusChanged(String devId, boolean online);

        /**
         * 设备DP点信息发生变化时回调
         *
         * @param devId 设备id
         * @param dps   设备上报的DP信息
         */
        void onDpUpdate(String devId, String dps);

        /**
         * 蓝牙Mesh子设备DP点信息发生变化时回调
         *
         * @param gwId   网关
         * @param devId  设备id
         * @param online 是否在线
         */
        void onDpUpdate(String gwId, String devId, boolean online);

        /*
          设备离线/在线
         */
        void onDeviceOnlineChanged(String devId, boolean online);

        /*
          设备信息变化
         */
        void onDevInfoUpdate(String devId);

    }
}
