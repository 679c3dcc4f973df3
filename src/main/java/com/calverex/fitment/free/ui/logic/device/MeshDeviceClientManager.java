/*
 * Gathers the distinct mesh ids of a device list and starts one mesh client for them through the
 * SDK's mesh client. The constructor looks up the mesh plugin once. If the plugin service is
 * absent, sigMeshManager stays null and initMeshClients only collects ids. meshIds is reset on
 * every call and by clearMeshIds.
 */
package com.calverex.fitment.free.ui.logic.device;

import android.text.TextUtils;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.interior.api.IThingBlueMeshPlugin;
import com.calverex.smart.sdk.api.bluemesh.ISigMeshManager;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.SigMeshBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 把已存在的设备MeshId设置到SigMesh框架中，并启动第一个可用的SigMesh客户端
 * */
public class MeshDeviceClientManager {
    /**
     * A set, so devices sharing a mesh id add it once. HashSet order is unspecified, so the id
     * started first does not follow list order.
     */
    private Set<String> meshIds = new HashSet<>();
    private ISigMeshManager sigMeshManager;
    private IThingBlueMeshPlugin blueMeshPlugin;

    public MeshDeviceClientManager() {
        blueMeshPlugin = PluginManager.service(IThingBlueMeshPlugin.class);
        if (blueMeshPlugin != null) {
            sigMeshManager = blueMeshPlugin.getSigMeshInstance();
        }
    }

    public void clearMeshIds() {
        meshIds.clear();
    }

    public void initMeshClients(List<DeviceBean> deviceBeanList) {
        meshIds.clear();
        if (null == deviceBeanList || deviceBeanList.isEmpty()) {
            return;
        }
        for (DeviceBean entity : deviceBeanList) {
            if (!TextUtils.isEmpty(entity.getMeshId())) {
                L.i("MeshDeviceClientManager", "MeshId:" + entity.getMeshId());
                meshIds.add(entity.getMeshId());
            }
        }
        L.i("MeshDeviceClientManager", "MeshId num:" + meshIds.size());
        if (meshIds.size() > 0) {
            // Every id tried gets initMesh, but startClient runs only for the first id whose bean
            // the manager can return, and then the loop stops. Ids tried before that are
            // initialised without a client, and ids after it are not touched.
            for (String meshId : meshIds) {
                if (sigMeshManager != null && !TextUtils.isEmpty(meshId)) {
                    ThingHomeSdk.getThingSigMeshClient().initMesh(meshId);
                    SigMeshBean bean = sigMeshManager.getSigMeshBean(meshId);
                    if (bean != null) {
                        L.i("MeshDeviceClientManager", "startClient() meshId:" + meshId);
                        ThingHomeSdk.getThingSigMeshClient().startClient(bean);
                        break;
                    }
                }
            }
        }
    }
}
