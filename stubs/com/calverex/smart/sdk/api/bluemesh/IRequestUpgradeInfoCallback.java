// Stand-in for the device SDK's IRequestUpgradeInfoCallback (outside code, members as the app calls them).
package com.calverex.smart.sdk.api.bluemesh;

import com.calverex.smart.android.blemesh.bean.BLEUpgradeBean;

import java.util.ArrayList;

public interface IRequestUpgradeInfoCallback {
    void onSuccess(ArrayList<BLEUpgradeBean> list);

    void onError(String errorCode, String errorMessage);
}
