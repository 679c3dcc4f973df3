// Stand-in for the device SDK's IThingZigBeeLocalScene (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.api;

public interface IThingZigBeeLocalScene {
    void start(boolean isOfflineScene, IThingZigBeeConfigLocalSceneCallback callback);

    void stopConfigLocalScene();

    void cancel();

    void onDestroy();
}
