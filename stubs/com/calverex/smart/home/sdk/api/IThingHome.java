// Stand-in for the device SDK's IThingHome (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.SigMeshBean;

public interface IThingHome {
    void getHomeDetail(IThingHomeResultCallback callback);

    void registerHomeStatusListener(IThingHomeStatusListener listener);

    void unRegisterHomeStatusListener(IThingHomeStatusListener listener);

    void createSigMesh(IThingResultCallback<SigMeshBean> callback);

    void createBlueMesh(String meshName, IThingResultCallback<com.calverex.smart.sdk.bean.BlueMeshBean> callback);

    void onDestroy();

    void registerHomeDeviceStatusListener(IThingHomeDeviceStatusListener listener);

    void unRegisterHomeDeviceStatusListener(IThingHomeDeviceStatusListener listener);


    /** The home as the device cache holds it; null when unknown. */
    HomeBean getHomeBean();
}
