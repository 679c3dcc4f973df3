/*
 * Delivers a fetched firmware version bean on success, or an error code and message.
 */
package com.calverex.fitment.sdk.api.nonenet.listener;

import com.calverex.fitment.sdk.api.nonenet.bean.FirmwareVersionBean;

public interface ILanGetFirmwareVersionCallback {
    void onSuccess(FirmwareVersionBean firmwareVersionBean);

    void onError(String code, String msg);
}
