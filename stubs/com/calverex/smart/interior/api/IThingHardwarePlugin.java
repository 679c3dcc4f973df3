// Stand-in for the device SDK's IThingHardwarePlugin (outside code, members as the app calls them).
package com.calverex.smart.interior.api;

import com.calverex.smart.interior.hardware.IThingHardware;

public interface IThingHardwarePlugin {
    IThingHardware getHardwareInstance();
}
