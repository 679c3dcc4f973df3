// Stand-in for the device SDK's ThingOSDevice (outside code, members as the app calls them).
package com.calverex.sdk.os;

import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.standin.DeviceHost;

public class ThingOSDevice {
    public static DeviceBean getDeviceBean(String devId) {
        return DeviceHost.get().getDeviceBean(devId);
    }

    public static IThingDevice newDeviceInstance(String devId) {
        return DeviceHost.get().newDeviceInstance(devId);
    }
}
