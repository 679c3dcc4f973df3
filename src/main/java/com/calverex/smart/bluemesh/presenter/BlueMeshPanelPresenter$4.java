/*
 * Runnable that checks the presenter's device for a firmware upgrade. When the check reports READY
 * and the device is online, it shows the upgrade dialog and then opens the update_firmware route.
 * It stops at once when devId is no longer in the SDK cache.
 */
package com.calverex.smart.bluemesh.presenter;

import android.os.Bundle;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.panel.newota.manager.OTABaseCheckManager;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

class BlueMeshPanelPresenter$4 implements Runnable {
    BlueMeshPanelPresenter presenter;

    @Override
    public void run() {

        final DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(presenter.devId);
        if (deviceBean == null) {
            return;
        }

        OTABaseCheckManager.autoCheck(presenter.mContext, presenter.devId, new OTABaseCheckManager.ICheckResult() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> upgradeInfos, OTABaseCheckManager.CheckStatusEnum statusEnum) {
                // deviceBean was read before autoCheck started, so this online flag is the state
                // at that moment, not when the check answers.
                if (statusEnum == OTABaseCheckManager.CheckStatusEnum.READY && deviceBean.getIsOnline()) {
                    OTABaseCheckManager.showUpgradeInfoDialog(presenter.mContext, presenter.devId, upgradeInfos, new OTABaseCheckManager.ICheckResult() {
                        @Override
                        public void onSuccess(List<UpgradeInfoBean> upgradeInfos, OTABaseCheckManager.CheckStatusEnum statusEnum) {
                            // When the dialog step succeeds, the route gets devId, meshId and
                            // isNight set to false.
                            Bundle bundle = new Bundle();
                            bundle.putString("devId", presenter.devId);
                            bundle.putString("meshId", presenter.meshId);
                            bundle.putBoolean("isNight", false);
                            UrlBuilder builder = new UrlBuilder(presenter.mContext, "update_firmware");
                            builder.putExtras(bundle);
                            UrlRouter.execute(builder);
                        }

                        @Override
                        public void onError(String errorCode, String errorMsg) {

                        }

                    });
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }
}
