// Stand-in for the device SDK's ActivateBLEDeviceListener (outside code, members as the app calls them).
package com.calverex.smart.android.ble.api;

public interface ActivateBLEDeviceListener {
    void onActivateFail(String uuid, String code, String msg);

    void onActivateSuccess(String uuid, com.calverex.smart.sdk.bean.DeviceBean deviceBean);

    void onFinish();
}
