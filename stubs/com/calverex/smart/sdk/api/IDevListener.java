// Stand-in for the device SDK's IDevListener (outside code, members as the app calls them).
package com.calverex.smart.sdk.api;

public interface IDevListener {
    void onDpUpdate(String devId, String dpStr);

    default void onRemoved(String devId) {
    }

    default void onStatusChanged(String devId, boolean online) {
    }

    default void onNetworkStatusChanged(String devId, boolean status) {
    }

    default void onDevInfoUpdate(String devId) {
    }
}
