// Stand-in for the device SDK's IThingDeviceUpgradeStatusCallback (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.callback;

public interface IThingDeviceUpgradeStatusCallback {
}
