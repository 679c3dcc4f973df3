// Stand-in for the device SDK's TimeStampManager (outside code, members as the app calls them).
package com.calverex.smart.android.network.util;

/** The cloud's clock as the SDK keeps it: the stand-in cloud shares the host's clock (seconds). */
public class TimeStampManager {
    private static final TimeStampManager INSTANCE = new TimeStampManager();

    public static TimeStampManager instance() {
        return INSTANCE;
    }

    public long getCurrentTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }
}
