// Stand-in for the device SDK's IThingBlueMeshGroup (outside code, members as the app calls them).
package com.calverex.smart.android.blemesh.api;

public interface IThingBlueMeshGroup {
    void unRegisterGroupListener();

    void onDestroy();
}
