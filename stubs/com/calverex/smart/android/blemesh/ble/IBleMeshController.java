// Stand-in for the device SDK's IBleMeshController (outside code, members as the app calls them).
package com.calverex.smart.android.blemesh.ble;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface IBleMeshController {
    void addBleMeshDataReceiver(IBleMeshDataReceiver receiver);

    void removeBleMeshDataReceiver(IBleMeshDataReceiver receiver);

    List<DeviceBean> getMeshDeviceList();

    List<DeviceBean> getMeshGroupDeviceByCategory(String category);

    List<DeviceBean> getMeshGroupDeviceByCategory(String category, int productMeshType);

    DeviceBean getProxyDeviceBean();

    void groupOpt(String devId, List<String> localIds, int opt, IResultCallback callback);

    boolean isConnected();

    void multicastDps(String localId, String dps, IResultCallback callback);

    void publishDps(String devId, String dps, IResultCallback callback);

    void publishDpsNoAck(String devId, String dps, IResultCallback callback);

    void queryDps(String devId, String dps, IResultCallback callback);

    void queryGroupList(String devId, IThingResultCallback<List<Integer>> callback);
}
