// Stand-in for a Bluetooth mesh network's device handle: a dp sent to a node comes back as that node's report.
package com.calverex.standin;

import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.bluemesh.IMeshDevListener;
import com.calverex.smart.sdk.bean.DeviceBean;

public final class MeshDevice implements IThingBlueMeshDevice {
    private final String meshId;
    private IMeshDevListener listener;
    private IDevListener bridge;
    private String bridgedDevId;

    public MeshDevice(String meshId) {
        this.meshId = meshId;
    }

    private DeviceBean node(String nodeId) {
        for (DeviceBean bean : DeviceHost.get().devicesOfMesh(meshId)) {
            if (nodeId != null && nodeId.equals(bean.getNodeId())) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public void publishDps(String nodeId, String pcc, String dps, IResultCallback callback) {
        DeviceBean bean = node(nodeId);
        DeviceHost.get().publish(bean == null ? meshId + "/" + nodeId : bean.getDevId(), dps, callback);
        // In this stub the sent dps are echoed straight back as the node's report whenever the
        // node is online; no device answers, so the report always equals what was sent.
        if (bean != null && bean.isOnline() && listener != null) {
            IMeshDevListener meshListener = listener;
            Main.post(() -> meshListener.onDpUpdate(nodeId, dps, true));
        }
    }

    @Override
    public void multicastDps(String localId, String pcc, String dps, IResultCallback callback) {
        for (DeviceBean bean : DeviceHost.get().devicesOfMesh(meshId)) {
            DeviceHost.get().publish(bean.getDevId(), dps, null);
        }
        Main.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void querySubDevStatusByLocal(String pcc, String nodeId, IResultCallback callback) {
        DeviceBean bean = node(nodeId);
        Main.post(() -> {
            if (callback == null) {
                return;
            }
            if (bean == null || !bean.isOnline()) {
                callback.onError(DeviceHost.DEVICE_OFFLINE, "node " + nodeId + " of mesh " + meshId + " not on line");
            } else {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void registerMeshDevListener(IMeshDevListener meshListener) {
        listener = meshListener;
    }

    @Override
    public void unRegisterMeshDevListener() {
        listener = null;
    }

    @Override
    public DeviceBean getMeshSubDevBeanByNodeId(String nodeId) {
        return node(nodeId);
    }

    @Override
    public void onDestroy() {
        listener = null;
    }


    /** The firmware on offer for a mesh node, from the data file's "firmware". */
    @Override
    public void requestUpgradeInfo(String devId, com.calverex.smart.sdk.api.bluemesh.IRequestUpgradeInfoCallback callback) {
        java.util.ArrayList<com.calverex.smart.android.blemesh.bean.BLEUpgradeBean> list = new java.util.ArrayList<>();
        com.alibaba.fastjson.JSONArray firmware = CloudServer.get().section("firmware").getJSONArray(devId);
        if (firmware != null) {
            list.addAll(firmware.toJavaList(com.calverex.smart.android.blemesh.bean.BLEUpgradeBean.class));
        }
        Main.post(() -> callback.onSuccess(list));
    }

    /** Removes a node from the mesh (and the device cache). */
    @Override
    public void removeMeshSubDev(String devId, IResultCallback callback) {
        DeviceBean bean = DeviceHost.get().getDeviceBean(devId);
        java.util.Map<String, Object> sent = new java.util.HashMap<>();
        sent.put("meshId", meshId);
        sent.put("devId", devId);
        CloudServer.get().record("mesh.sub.remove", "local", sent, bean != null);
        DeviceHost.get().removeDevCache(devId);
        Main.post(() -> {
            if (callback == null) {
                return;
            }
            if (bean == null) {
                callback.onError(DeviceHost.DEVICE_NOT_FOUND, DeviceHost.DEVICE_NOT_FOUND + " " + devId);
            } else {
                callback.onSuccess();
            }
        });
    }
}
