// Stand-in for the device SDK's IThingGroup (outside code, members as the app calls them).
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.enums.ThingDevicePublishModeEnum;

import java.util.Map;

public interface IThingGroup {
    void registerGroupListener(IGroupListener listener);

    void unRegisterGroupListener();

    void publishDps(String dps, IResultCallback callback);

    void publishDps(String dps, ThingDevicePublishModeEnum mode, IResultCallback callback);

    void publishDpCodes(Map<String, Object> dpCodes, IResultCallback callback);

    void onDestroy();
}
