// Stand-in for the device SDK's IExtMultiModeActivatorListener (outside code, members as the app calls them).
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.PauseStateData;

public interface IExtMultiModeActivatorListener {
    void onSuccess(DeviceBean deviceBean);

    void onFailure(int code, String msg, Object handle);

    void onActivatorStatePauseCallback(PauseStateData data);
}
