// Stand-in for the device SDK's SandRMap (outside code, members as the app calls them).
package com.calverex.smart.android.device.utils;

public class SandRMap {
}
