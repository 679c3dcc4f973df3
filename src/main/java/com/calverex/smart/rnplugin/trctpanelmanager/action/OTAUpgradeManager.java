package com.calverex.smart.rnplugin.trctpanelmanager.action;

import android.app.Activity;
import android.os.Bundle;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IThingOta;

import java.util.List;

/**
 * Asks, once a panel has loaded, whether firmware is on offer for its device; an owned device with an
 * upgrade on offer (upgrade status 1) opens the firmware page (route "update_firmware").
 */
public class OTAUpgradeManager {

    private IThingOta ota;
    private boolean paused;

    /** The check of a mesh node's panel. */
    public void d(Activity activity, String devId) {
        checkUpgrade(activity, devId, false, false);
    }

    public void checkUpgrade(Activity activity, String devId, boolean isAbilityTypeFive, boolean isShare) {
        // Shared devices are upgraded by their owner only.
        if (isShare) {
            return;
        }
        paused = false;
        onDestroy();
        ota = ThingHomeSdk.newOTAInstance(devId);
        ota.getOtaInfo(new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> upgradeInfoBeans) {
                if (paused || activity.isFinishing() || upgradeInfoBeans == null) {
                    return;
                }
                for (UpgradeInfoBean bean : upgradeInfoBeans) {
                    if (bean.getUpgradeStatus() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("devId", devId);
                        bundle.putBoolean("extra_ability_five", isAbilityTypeFive);
                        UrlRouter.execute(UrlRouter.makeBuilderWithExtras(activity, "update_firmware", bundle));
                        return;
                    }
                }
            }

            @Override
            public void onFailure(String code, String error) {
            }
        });
    }

    /** A check answered while the panel is paused opens nothing. */
    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        if (ota != null) {
            ota.onDestroy();
            ota = null;
        }
    }
}
