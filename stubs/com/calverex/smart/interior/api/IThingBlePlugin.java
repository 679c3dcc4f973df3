// Stand-in for the device SDK's IThingBlePlugin (outside code, members as the app calls them).
package com.calverex.smart.interior.api;

import com.calverex.standin.BleManager;

public interface IThingBlePlugin {
    BleManager getThingBleManager();
}
