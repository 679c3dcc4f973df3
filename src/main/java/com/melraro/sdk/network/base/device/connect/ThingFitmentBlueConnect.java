/*
 * Starts and stops Bluetooth links through the home SDK singletons and keeps no state. connectMesh
 * initializes the SIG mesh for an id and starts the shared mesh client. disconnectMesh stops that
 * client. The single-BLE methods add device ids to, or remove them from, the BLE manager's
 * scan-and-link tasks.
 */
package com.melraro.sdk.network.base.device.connect;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.fitment.sdk.api.device.connect.IThingFitmentBlueConnect;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.interior.api.IThingBlueMeshPlugin;
import com.calverex.smart.sdk.bean.SigMeshBean;

import java.util.List;

public class ThingFitmentBlueConnect implements IThingFitmentBlueConnect {
    @Override
    public void connectMesh(String meshId, long timeout) {
        IThingBlueMeshPlugin service = PluginManager.service(IThingBlueMeshPlugin.class);
        // Returns silently, with no callback, when the mesh plugin has no SIG mesh instance or the
        // mesh id is empty.
        if (service.getSigMeshInstance()==null || TextUtils.isEmpty(meshId) ){
            return;
        }
        ThingHomeSdk.getThingSigMeshClient().initMesh(meshId);
        SigMeshBean sigMeshBean = service.getSigMeshInstance().getSigMeshBean(meshId);
        if (sigMeshBean!=null){
            // A positive timeout selects the timed startClient overload; zero or a negative value
            // falls back to the overload without a timeout.
            if (timeout>0){
                ThingHomeSdk.getThingSigMeshClient().startClient(sigMeshBean,timeout);
            }else {
                ThingHomeSdk.getThingSigMeshClient().startClient(sigMeshBean);
            }
        }
    }

    @Override
    public void disconnectMesh() {
        ThingHomeSdk.getThingSigMeshClient().stopClient();
    }

    @Override
    public void connectSingleBLE(List<String> deviceidList) {
        if (deviceidList==null||deviceidList.isEmpty()){
            return;
        }
        // The scan-link call takes a JSON string, so ["a","b"] is passed as text, whereas
        // disconnectLinkedIds below takes the list itself.
        String json = JSON.toJSONString(deviceidList);
        ThingHomeSdk.getBleManager().addScanLinkTaskIds(json);
    }

    @Override
    public void disconnectSingleBLE(List<String> deviceidList) {
        if (deviceidList==null||deviceidList.isEmpty()){
            return;
        }
        ThingHomeSdk.getBleManager().disconnectLinkedIds(deviceidList);
    }
}
