// Stand-in for the device SDK's Bluetooth manager: no radio here, so no device is near and an OTA fails.
package com.calverex.standin;

import com.calverex.smart.android.ble.api.OnBleUpgradeListener;

import java.util.List;

public final class BleManager {
    public static final String BLE_UNAVAILABLE = "BLE_UNAVAILABLE";
    private static final BleManager INSTANCE = new BleManager();

    public static BleManager get() {
        return INSTANCE;
    }

    public boolean isBleLocalOnline(String devId) {
        return false;
    }

    public void addScanLinkTaskIds(String devId) {
    }

    public void disconnectLinkedIds(List<String> devIds) {
    }

    public void startBleOta(String uuid, int type, String version, String filePath, OnBleUpgradeListener listener) {
        Main.post(() -> listener.onFail(BLE_UNAVAILABLE, "no Bluetooth device near " + uuid));
    }
}
