// Stand-in for the device SDK's WiFiUtil (outside code, members as the app calls them).
package com.calverex.smart.android.device.utils;

public class WiFiUtil {
}
