// Stand-in for the device SDK's IMeshDevListener (outside code, members as the app calls them).
package com.calverex.smart.sdk.api.bluemesh;

import java.util.List;

public interface IMeshDevListener {
    void onDpUpdate(String nodeId, String dps, boolean isFromLocal);

    default void onStatusChanged(List<String> online, List<String> offline, String gwId) {
    }

    default void onNetworkStatusChanged(String devId, boolean status) {
    }

    default void onRawDataUpdate(byte[] bytes) {
    }

    default void onDevInfoUpdate(String devId) {
    }

    default void onRemoved(String devId) {
    }
}
