// Stand-in for the device SDK's ThingNetworkMonitor (outside code, members as the app calls them).
package com.calverex.smart.android.network.manager;

public class ThingNetworkMonitor {
}
