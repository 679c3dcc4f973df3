// Stand-in for the device SDK's IThingBlueMeshDevice (outside code, members as the app calls them).
package com.calverex.smart.android.blemesh.api;

import com.calverex.smart.android.blemesh.IMeshCommonControl;
import com.calverex.smart.sdk.api.bluemesh.IMeshDevListener;
import com.calverex.smart.sdk.bean.DeviceBean;

public interface IThingBlueMeshDevice extends IMeshCommonControl, com.calverex.smart.sdk.api.bluemesh.IThingBlueMesh {
    void registerMeshDevListener(IMeshDevListener listener);

    void unRegisterMeshDevListener();

    DeviceBean getMeshSubDevBeanByNodeId(String nodeId);

    void onDestroy();
}
