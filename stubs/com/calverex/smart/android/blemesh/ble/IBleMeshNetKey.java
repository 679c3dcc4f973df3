// Stand-in for the device SDK's IBleMeshNetKey (outside code, members as the app calls them).
package com.calverex.smart.android.blemesh.ble;

public interface IBleMeshNetKey {
}
