// Stand-in for the device SDK's IRequestMeshListCallback (outside code, members as the app calls them).
package com.calverex.smart.sdk.api.bluemesh;

import com.calverex.smart.sdk.bean.BlueMeshBean;

import java.util.ArrayList;

public interface IRequestMeshListCallback {
    void onSuccess(ArrayList<BlueMeshBean> blueMeshBeans);

    void onError(String errorCode, String errorMsg);
}
