// Stand-in for the device SDK's IBleMeshNetKey (outside code, members as the app calls them).
package com.calverex.smart.android.blemesh.ble;

import com.calverex.smart.sdk.api.IResultCallback;

public interface IBleMeshNetKey {
    void updateNetKey(String devId, String netKey, IResultCallback callback);
}
