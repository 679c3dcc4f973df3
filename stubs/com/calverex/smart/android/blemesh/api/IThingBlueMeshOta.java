// Stand-in for the device SDK's IThingBlueMeshOta (outside code, members as the app calls them).
package com.calverex.smart.android.blemesh.api;

public interface IThingBlueMeshOta {
    void startOta();

    void onDestroy();
}
