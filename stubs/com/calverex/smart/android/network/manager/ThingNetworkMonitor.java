// Stand-in for the device SDK's ThingNetworkMonitor (outside code, members as the app calls them).
package com.calverex.smart.android.network.manager;

/** The SDK's network quality monitor: the stand-in cloud is always near, so the quality stays GOOD and the network idle. */
public class ThingNetworkMonitor {
    private static final java.util.List<ThingNetworkStateObserver> OBSERVERS = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static void addObserver(ThingNetworkStateObserver observer) {
        OBSERVERS.add(observer);
    }

    public static void removeObserver(ThingNetworkStateObserver observer) {
        OBSERVERS.remove(observer);
    }

    public static boolean isNetworkIdle() {
        return true;
    }

    public static ThingSmartNetworkQuality getQuality() {
        return ThingSmartNetworkQuality.GOOD;
    }
}
