/*
 * Reports how an upgrade of one ThingFitmentUpgradeInfoBean ends up: int progress, failure with
 * code and message, success, or timeout.
 */
package com.calverex.fitment.sdk.api.device.upgrade;

import com.calverex.fitment.sdk.api.model.bean.ThingFitmentUpgradeInfoBean;

public interface IThingDeviceUpgradeListener {

    void onProgress(ThingFitmentUpgradeInfoBean bean, int progress);

    void onFailure(ThingFitmentUpgradeInfoBean bean, String code, String error);

    void onSuccess(ThingFitmentUpgradeInfoBean bean);

    void onTimeout(ThingFitmentUpgradeInfoBean bean);
}
