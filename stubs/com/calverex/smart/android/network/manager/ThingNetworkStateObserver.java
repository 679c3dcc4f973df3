// Stand-in for the device SDK's ThingNetworkStateObserver (outside code, members as the app calls them).
package com.calverex.smart.android.network.manager;

public interface ThingNetworkStateObserver {
    void onNetworkQualityChanged(ThingSmartNetworkQuality newQuality, ThingSmartNetworkQuality oldQuality);
}
