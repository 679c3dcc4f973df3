// Stand-in for the device SDK's IConfig (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.api.config;

import com.calverex.smart.home.sdk.bean.ApHandlerBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public interface IConfig {
    void start();

    void start(int timeout);

    void cancel();

    void onDestroy();

    default void queryWifiList(ApHandlerBean dev, IThingResultCallback handler) {
    }

    default int resumeAPConfigWifi(ApHandlerBean dev) {
        return 0;
    }
}
