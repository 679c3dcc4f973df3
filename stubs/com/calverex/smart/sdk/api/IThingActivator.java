// Stand-in for the device SDK's IThingActivator (outside code, members as the app calls them).
package com.calverex.smart.sdk.api;

import com.calverex.smart.home.sdk.bean.ApHandlerBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public interface IThingActivator {
    void start();

    void stop();

    void onDestroy();

    default void fetchDeviceLog(ApHandlerBean deviceConfig, IThingResultCallback resultCallback) {
    }

    default void reconnectTcp(IResultCallback callback) {
    }

    default void queryWifiList(ApHandlerBean deviceConfig, IThingResultCallback resultCallback) {
    }

    default int resumeAPConfigWifi(ApHandlerBean deviceConfig) {
        return 0;
    }
}
