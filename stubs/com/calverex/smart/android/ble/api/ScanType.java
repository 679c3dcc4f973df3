// Stand-in for the device SDK's ScanType (outside code, members as the app calls them).
package com.calverex.smart.android.ble.api;

public enum ScanType {
    SINGLE, SINGLE_QR, MESH, SIG_MESH, NORMAL, MATTER;
}
