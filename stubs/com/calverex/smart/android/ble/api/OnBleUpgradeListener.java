// Stand-in for the device SDK's OnBleUpgradeListener (outside code, members as the app calls them).
package com.calverex.smart.android.ble.api;

public interface OnBleUpgradeListener {
    default void onUpgrade(int percent) {
    }

    void onSuccess();

    void onFail(String code, String error);
}
