/*
 * Sends a session-bound request that switches push status for a device, posting the device id and
 * an integer status. The Boolean result reaches the listener through the base class's asynchronous
 * request.
 */
package com.calverex.fitment.home.model.core;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;

public class PushBusiness extends Business {

    /**
     * 消息推送开关
     * @param deviceId 设备id
     * @param status 开关状态
     * @param listener 回调
     */
    public void updatePushStatus(String deviceId, int status, ResultListener<Boolean> listener) {
        ThingApiParams requestBean = new ApiParams("thing.m.device.push.status.switch", "1.0");
        requestBean.setSessionRequire(true);
        requestBean.putPostData("deviceId", deviceId);
        requestBean.putPostData("status", status);
        asyncRequest(requestBean, Boolean.class, listener);
    }

}
