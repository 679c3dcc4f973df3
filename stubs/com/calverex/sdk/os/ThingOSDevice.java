// Stand-in for the device SDK's ThingOSDevice (outside code, members as the app calls them).
package com.calverex.sdk.os;

public class ThingOSDevice {
}
