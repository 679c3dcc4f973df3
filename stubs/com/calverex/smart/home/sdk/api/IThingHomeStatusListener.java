// Stand-in for the device SDK's IThingHomeStatusListener (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.api;

public interface IThingHomeStatusListener {
    void onDeviceAdded(String devId);

    void onDeviceRemoved(String devId);

    default void onGroupAdded(long groupId) {
    }

    default void onGroupRemoved(long groupId) {
    }

    default void onMeshAdded(String meshId) {
    }
}
