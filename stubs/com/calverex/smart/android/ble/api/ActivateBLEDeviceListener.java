// Stand-in for the device SDK's ActivateBLEDeviceListener (outside code, members as the app calls them).
package com.calverex.smart.android.ble.api;

public interface ActivateBLEDeviceListener {
    void onActivateFail(String uuid, String code, String msg);

    default void onActivateSuccess(String uuid, Object deviceBean) {
    }
}
