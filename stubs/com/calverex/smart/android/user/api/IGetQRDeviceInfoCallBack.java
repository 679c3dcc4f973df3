// Stand-in for the device SDK's IGetQRDeviceInfoCallBack (outside code, members as the app calls them).
package com.calverex.smart.android.user.api;

import com.calverex.smart.android.user.bean.QRDeviceInfoBean;

public interface IGetQRDeviceInfoCallBack {
    void onSuccess(QRDeviceInfoBean infoBean);

    void onError(String code, String error);
}
