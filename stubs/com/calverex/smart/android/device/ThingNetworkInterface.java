// Stand-in for the device SDK's ThingNetworkInterface (outside code, members as the app calls them).
package com.calverex.smart.android.device;

public class ThingNetworkInterface {
}
