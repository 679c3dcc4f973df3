package com.melraro.sdk.network.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.fitment.sdk.api.callback.IThingFitmentDeviceChangeListener;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.bluemesh.IMeshDevListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;

/**
 * Bridges one device id to an IThingFitmentDeviceChangeListener. Non-Wi-Fi mesh sub-devices go
 * through the shared mesh daemon; every other device gets its own IThingDevice. The bean is looked
 * up once here, so a null or unknown id makes registerListener a no-op.
 */
public class DeviceListenerModel {

    private IThingDevice device;

    private DeviceBean deviceBean;


    private IMeshDevListener      meshListener;

    public DeviceListenerModel(String devId) {
        if (devId != null) {
            deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        }
    }

    /**
     * Releases only the per-device instance. The shared mesh device is destroyed by the daemon
     * when its last listener is removed.
     */
    public void destroyDevice() {
        if (device != null) {
            device.onDestroy();
        }
    }


    public void registerListener(IThingFitmentDeviceChangeListener listener) {
        if (deviceBean == null) {
            return;
        }
        // Mesh sub-devices without Wi-Fi are observed through the shared mesh daemon
        if (deviceBean.isBleMesh() && !deviceBean.isBleMeshWifi()) {
            // The daemon keys listeners by mesh id, so without one nothing can be registered.
            if (TextUtils.isEmpty(deviceBean.getMeshId())) {
                return;
            }
            // Drop the previous mesh listener so the daemon's list does not keep a stale one that
            // still forwards events.
            if (meshListener != null) {
                ThingBlueMeshDeviceDaemon.getInstance().removeMeshListener(deviceBean, meshListener);
            }
            meshListener = new IMeshDevListener() {
                @Override
                public void onDevInfoUpdate(String devId) {
                    // The daemon sends every event for the whole mesh to every listener, so each
                    // callback keeps only events for this device's id.
                    if (TextUtils.equals(devId, deviceBean.getDevId())) {
                        deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
                        listener.onDeviceInfoUpdate(deviceBean);
                    }
                }

                @Override
                public void onRawDataUpdate(byte[] data) {

                }

                @Override
                public void onNetworkStatusChanged(String devId, boolean status) {
                    listener.onNetworkStatusChanged(status);
                }

                @Override
                public void onDpUpdate(String nodeId, String dpStr, boolean isSigMesh) {
                    // DP updates carry a node id, not a device id. The lookup returns null if the
                    // daemon holds no device for this mesh or the node is unknown, and the update
                    // is then dropped.
                    String devId = ThingBlueMeshDeviceDaemon.getInstance().getDevIdByNodeId(deviceBean.getMeshId(), nodeId);
                    if (devId != null) {
                        if (TextUtils.equals(devId, deviceBean.getDevId())) {
                            // The payload must be a JSON object. Any other JSON value fails the
                            // cast to Map at runtime.
                            Map dps = (Map) JSON.parse(dpStr);
                            listener.onDpUpdate(deviceBean, dps, isSigMesh);
                        }
                    }
                }

                @Override
                public void onRemoved(String devId) {
                    if (TextUtils.equals(devId, deviceBean.getDevId())) {
                        listener.onRemoved(devId);
                    }
                }

                @Override
                public void onStatusChanged(List<String> onlines, List<String> offlines, String meshId) {
                    // Both the online and offline lists only refresh the bean and report
                    // onDeviceInfoUpdate; the listener reads the new state from the refreshed
                    // bean.
                    if (onlines != null && !onlines.isEmpty()) {
                        for (String nodeId : onlines) {
                            if (TextUtils.isEmpty(nodeId)) {
                                continue;
                            }
                            String devId = ThingBlueMeshDeviceDaemon.getInstance().getDevIdByNodeId(deviceBean.getMeshId(), nodeId);
                            if (devId == null) {
                                continue;
                            }
                            if (TextUtils.equals(devId, deviceBean.getDevId())) {
                                deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
                                listener.onDeviceInfoUpdate(deviceBean);
                            }
                        }
                    }
                    if (offlines != null && !offlines.isEmpty()) {
                        for (String nodeId : offlines) {
                            if (TextUtils.isEmpty(nodeId)) {
                                continue;
                            }
                            String devId = ThingBlueMeshDeviceDaemon.getInstance().getDevIdByNodeId(deviceBean.getMeshId(), nodeId);
                            if (devId == null) {
                                continue;
                            }
                            if (TextUtils.equals(devId, deviceBean.getDevId())) {
                                deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
                                listener.onDeviceInfoUpdate(deviceBean);
                            }
                        }
                    }
                }
            };
            ThingBlueMeshDeviceDaemon.getInstance().addMeshListener(deviceBean, meshListener);
        } else {
            // The device instance is reused across registrations, and its old listener is removed
            // first so only one IDevListener stays attached.
            if (device == null) {
                device = ThingHomeSdk.newDeviceInstance(deviceBean.getDevId());
            }
            device.unRegisterDevListener();
            device.registerDevListener(new IDevListener() {
                @Override
                public void onDevInfoUpdate(String devId) {
                    // Refresh from the SDK data cache before notifying, so the listener sees
                    // current state and later DP updates carry the refreshed bean.
                    deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
                    listener.onDeviceInfoUpdate(deviceBean);
                }

                @Override
                public void onDpUpdate(String devId, String dpStr) {
                    Map dps = (Map) JSON.parse(dpStr);
                    // This path always reports isSigMesh as false.
                    listener.onDpUpdate(deviceBean, dps, false);
                }

                @Override
                public void onRemoved(String devId) {
                    listener.onRemoved(devId);
                }

                @Override
                public void onStatusChanged(String devId, boolean online) {
                    deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
                    listener.onDeviceInfoUpdate(deviceBean);
                }

                @Override
                public void onNetworkStatusChanged(String devId, boolean status) {
                    listener.onNetworkStatusChanged(status);
                }

            });
        }
    }

    /**
     * The path is chosen by whether a device instance exists. On the mesh path the daemon returns
     * early when meshListener is null.
     */
    public void unregisterListener() {
        if (device != null) {
            device.unRegisterDevListener();
        } else {
            ThingBlueMeshDeviceDaemon.getInstance().removeMeshListener(deviceBean, meshListener);
        }
    }

}
