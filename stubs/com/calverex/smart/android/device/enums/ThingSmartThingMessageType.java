// Stand-in for the device SDK's ThingSmartThingMessageType (outside code, members as the app calls them).
package com.calverex.smart.android.device.enums;

public class ThingSmartThingMessageType {
}
