// Stand-in for the device SDK's ThingDevicePublishModeEnum (outside code, members as the app calls them).
package com.calverex.smart.sdk.enums;

public enum ThingDevicePublishModeEnum {
    ThingDevicePublishModeLocal,
    ThingDevicePublishModeInternet,
    ThingDevicePublishModeAuto
}
