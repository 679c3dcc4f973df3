/*
 * Runs the firmware auto check for the presenter's device and sends the result on to an upgrade
 * screen. A check in UPDATING state goes straight to OTAUpdateActivity.zb for SIG-mesh Wi-Fi
 * devices. A READY check on an online device first shows the upgrade dialog, and only that
 * dialog's success opens either OTAUpdateActivity.zb or the update_firmware route. Errors from
 * both steps are ignored.
 */
package com.calverex.smart.bluemesh.presenter;

import android.os.Bundle;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.panel.newota.activity.OTAUpdateActivity;
import com.calverex.smart.panel.newota.manager.OTABaseCheckManager;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

class SigMeshPanelPresenter$3 implements Runnable {
    SigMeshPanelPresenter presenter;

    @Override
    public void run() {
        // The device is looked up once and captured as final, so the online and SIG-mesh Wi-Fi
        // checks in the nested callbacks all use this same bean object.
        final DeviceBean device = ThingHomeSdk.getDataInstance().getDeviceBean(this.presenter.deviceId);
        if (device == null) {
            return;
        }
        OTABaseCheckManager.autoCheck(this.presenter.mContext, this.presenter.deviceId, new OTABaseCheckManager.ICheckResult() {
            @Override
            public void onError(String code, String error) {
            }

            @Override
            public void onSuccess(List<UpgradeInfoBean> list, OTABaseCheckManager.CheckStatusEnum checkStatusEnum) {
                if (checkStatusEnum != OTABaseCheckManager.CheckStatusEnum.UPDATING) {
                    // Any other status, or a READY check while the device is offline, ends here
                    // without a dialog.
                    if (checkStatusEnum != OTABaseCheckManager.CheckStatusEnum.READY || !device.getIsOnline()) {
                        return;
                    }
                    OTABaseCheckManager.showUpgradeInfoDialog(SigMeshPanelPresenter$3.this.presenter.mContext, SigMeshPanelPresenter$3.this.presenter.deviceId, list, new OTABaseCheckManager.ICheckResult() {
                        @Override
                        public void onError(String code, String error) {
                        }

                        @Override
                        public void onSuccess(List<UpgradeInfoBean> list, OTABaseCheckManager.CheckStatusEnum checkStatusEnum) {
                            if (device.isSigMeshWifi()) {
                                OTAUpdateActivity.zb(SigMeshPanelPresenter$3.this.presenter.mContext, SigMeshPanelPresenter$3.this.presenter.deviceId, false);
                                return;
                            }
                            // Devices that are not SIG-mesh Wi-Fi go through the router, with
                            // devId, meshId and isNight set to false in the extras.
                            Bundle bundle = new Bundle();
                            bundle.putString("devId", SigMeshPanelPresenter$3.this.presenter.deviceId);
                            bundle.putString("meshId", SigMeshPanelPresenter$3.this.presenter.meshId);
                            bundle.putBoolean("isNight", false);
                            UrlBuilder urlBuilder = new UrlBuilder(SigMeshPanelPresenter$3.this.presenter.mContext, "update_firmware");
                            urlBuilder.putExtras(bundle);
                            UrlRouter.execute(urlBuilder);
                        }
                    });
                } else if (device.isSigMeshWifi()) {
                    OTAUpdateActivity.zb(SigMeshPanelPresenter$3.this.presenter.mContext, SigMeshPanelPresenter$3.this.presenter.deviceId, false);
                }
            }
        });
    }
}
