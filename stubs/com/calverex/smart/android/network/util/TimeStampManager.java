// Stand-in for the device SDK's TimeStampManager (outside code, members as the app calls them).
package com.calverex.smart.android.network.util;

public class TimeStampManager {
}
