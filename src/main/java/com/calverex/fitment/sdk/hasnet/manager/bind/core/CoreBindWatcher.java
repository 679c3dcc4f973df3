/*
 * The callback CoreBindManager uses to hand added device beans and removed ids to one owner;
 * CoreBindManager always passes null for resultCallback.
 */
package com.calverex.fitment.sdk.hasnet.manager.bind.core;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

public interface CoreBindWatcher {

    void onDeviceAdded(DeviceBean deviceBean, IThingResultCallback<Boolean> resultCallback);

    void onDeviceRemoved(String devId, IThingResultCallback<Boolean> resultCallback);

}
