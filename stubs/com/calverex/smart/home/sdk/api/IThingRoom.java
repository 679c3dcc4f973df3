// Stand-in for the device SDK's IThingRoom (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.sdk.api.IResultCallback;

public interface IThingRoom {
    void addDevice(String devId, IResultCallback callback);
}
