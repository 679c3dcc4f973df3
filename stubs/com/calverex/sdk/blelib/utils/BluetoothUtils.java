// Stand-in for the device SDK's Bluetooth helper (com.calverex.sdk.blelib.utils.BluetoothUtils).
package com.calverex.sdk.blelib.utils;

import android.bluetooth.BluetoothAdapter;

public class BluetoothUtils {
    /** Whether the phone's Bluetooth is on. */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
