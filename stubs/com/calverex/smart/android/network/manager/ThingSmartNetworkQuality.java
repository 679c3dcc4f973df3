// Stand-in for the device SDK's ThingSmartNetworkQuality (outside code, members as the app calls them).
package com.calverex.smart.android.network.manager;

public enum ThingSmartNetworkQuality {
    EXCELLENT,
    GOOD,
    MODERATE,
    POOR,
    UNKNOWN
}
