// Stand-in for the device SDK's IThingDevicePlugin (outside code, members as the app calls them).
package com.calverex.smart.interior.api;

import com.calverex.smart.interior.device.IThingDeviceDataCacheManager;
import com.calverex.smart.interior.device.IThingSmartDevice;
import com.calverex.smart.sdk.api.IThingDevice;

public interface IThingDevicePlugin {
    IThingSmartDevice getThingSmartDeviceInstance();

    IThingDeviceDataCacheManager getDevListCacheManager();

    IThingDeviceDataCacheManager newThingDeviceDataCacheManager();

    IThingDevice newDeviceInstance(String devId);

    IDevEventCenter getEventCenter();
}
