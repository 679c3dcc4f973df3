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
}
