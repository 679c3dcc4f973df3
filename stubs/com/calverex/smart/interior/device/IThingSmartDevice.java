// Stand-in for the device SDK's IThingSmartDevice (outside code, members as the app calls them).
package com.calverex.smart.interior.device;

public interface IThingSmartDevice {
    void removeDevCache(String devId);

    void queryDps(String devId);


    com.calverex.smart.sdk.bean.DeviceBean getDev(String devId);
}
