/*
 * Reports sub-device activation through a gateway as an activated DeviceBean, or an error code and
 * message.
 */
package com.calverex.fitment.sdk.api.nonenet.listener;

import com.calverex.smart.sdk.bean.DeviceBean;

/**
 * <p>
 *            发现结果回调
 */
public interface IThingLanSubDevActivatorListener {

    void onActiveSuccess(DeviceBean deviceBean);

    void onError(String errorCode, String errorMsg);

}
