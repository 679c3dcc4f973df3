/*
 * Reports firmware OTA results, failures and progress; implementers need not override the gateway
 * upgrade status method, whose default does nothing.
 */
package com.calverex.fitment.sdk.api.nonenet.listener;

import com.calverex.fitment.sdk.api.nonenet.bean.FirmwareVersionBean;
import com.calverex.fitment.sdk.api.nonenet.bean.GwUpgradeStatusBean;

public interface ILanFirmwareOtaListener {

    void onSuccess(FirmwareVersionBean firmwareVersionBean);

    void onFailure(String code, String msg);

    default void onGwUpgradeStatus(GwUpgradeStatusBean gwUpgradeStatusBean) {
    }

    void onProgress(int progress);
}
