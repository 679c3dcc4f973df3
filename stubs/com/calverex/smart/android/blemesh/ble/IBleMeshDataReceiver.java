// Stand-in for the device SDK's IBleMeshDataReceiver (outside code, members as the app calls them).
package com.calverex.smart.android.blemesh.ble;

public interface IBleMeshDataReceiver {
}
