// Stand-in for the device SDK's IThingZigBeeConfigLocalSceneCallback (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.home.sdk.bean.scene.SceneTask;

import java.util.List;
import java.util.Map;

public interface IThingZigBeeConfigLocalSceneCallback {
    void onLocalSceneConfigSuccess(List<SceneTask> sceneTasks, Map<String, Integer> result);

    default void onLocalSceneConfigError(String errorCode, String errorMsg) {
    }
}
