/*
 * Reports gateway configuration progress as a found device id, a device coming online, or an
 * activation error code.
 */
package com.calverex.fitment.sdk.api.nonenet.listener;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface ILANGwConfigListener {

    void onFind(String devId);

    void onDevOnline(DeviceBean deviceBean);

    void onActiveError(String devId, String errorCode);
}
