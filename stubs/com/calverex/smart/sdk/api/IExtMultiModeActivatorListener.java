// Stand-in for the device SDK's IExtMultiModeActivatorListener (outside code, members as the app calls them).
package com.calverex.smart.sdk.api;

public interface IExtMultiModeActivatorListener {
    void onActivatorStatePauseCallback(com.calverex.smart.sdk.bean.PauseStateData data);

    void onFailure(int code, String msg, Object handle);

    void onSuccess(com.calverex.smart.sdk.bean.DeviceBean deviceBean);
}
