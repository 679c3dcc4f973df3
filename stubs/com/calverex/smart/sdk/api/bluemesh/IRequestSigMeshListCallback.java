// Stand-in for the device SDK's IRequestSigMeshListCallback (outside code, members as the app calls them).
package com.calverex.smart.sdk.api.bluemesh;

import com.calverex.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;

public interface IRequestSigMeshListCallback {
    void onSuccess(ArrayList<SigMeshBean> sigMeshList);

    void onError(String errorCode, String errorMsg);
}
