// Stand-in for the device SDK's ThingSmartNetWork (outside code, members as the app calls them).
package com.calverex.smart.android.network;

public class ThingSmartNetWork {
}
