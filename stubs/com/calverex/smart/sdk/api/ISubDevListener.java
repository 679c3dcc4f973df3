// Stand-in for the device SDK's ISubDevListener (outside code, members as the app calls them).
package com.calverex.smart.sdk.api;

public interface ISubDevListener {
    default void onSubDevDpUpdate(String nodeId, String dps) {
    }

    default void onSubDevRemoved(String devId) {
    }

    default void onSubDevAdded(String devId) {
    }

    default void onSubDevInfoUpdate(String devId) {
    }

    default void onSubDevStatusChanged(java.util.List<String> onlineNodeIds, java.util.List<String> offlineNodeIds) {
    }
}
