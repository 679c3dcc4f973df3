// Stand-in for the device SDK's IThingHomeDeviceStatusListener (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.api;

public interface IThingHomeDeviceStatusListener {
    void onDeviceDpUpdate(String devId, String dpStr);

    void onDeviceStatusChanged(String devId, boolean online);

    void onDeviceInfoUpdate(String devId);
}
