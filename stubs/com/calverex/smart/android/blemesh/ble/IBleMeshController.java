// Stand-in for the device SDK's IBleMeshController (outside code, members as the app calls them).
package com.calverex.smart.android.blemesh.ble;

public interface IBleMeshController {
}
