// Stand-in for the device SDK's BleScanResponse (outside code, members as the app calls them).
package com.calverex.smart.android.ble.api;

public interface BleScanResponse {
    void onResult(ScanDeviceBean deviceBean);
}
