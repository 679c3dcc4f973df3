package com.calverex.smart.panel.newota.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IThingOta;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

/** The firmware check of a device's panel and the prompt that offers the upgrade. */
public class OTABaseCheckManager {

    /** NONE: nothing on offer; READY: an upgrade is on offer (status 1); UPDATING: one is running (status 2). */
    public enum CheckStatusEnum { NONE, READY, UPDATING }

    public interface ICheckResult {
        void onSuccess(List<UpgradeInfoBean> upgradeInfos, CheckStatusEnum statusEnum);

        void onError(String code, String error);
    }

    /** Asks the firmware on offer for the device; an upgrade running counts before one on offer. */
    public static void autoCheck(Activity activity, String devId, ICheckResult result) {
        IThingOta ota = ThingHomeSdk.newOTAInstance(devId);
        ota.getOtaInfo(new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> list) {
                ota.onDestroy();
                CheckStatusEnum status = CheckStatusEnum.NONE;
                for (UpgradeInfoBean bean : list == null ? new ArrayList<UpgradeInfoBean>() : list) {
                    if (bean.getUpgradeStatus() == 2) {
                        status = CheckStatusEnum.UPDATING;
                        break;
                    }
                    if (bean.getUpgradeStatus() == 1) {
                        status = CheckStatusEnum.READY;
                    }
                }
                if (!activity.isFinishing()) {
                    result.onSuccess(list, status);
                }
            }

            @Override
            public void onFailure(String code, String error) {
                ota.onDestroy();
                result.onError(code, error);
            }
        });
    }

    /** Shows the versions on offer; the user's confirmation answers READY, a cancel answers nothing. */
    public static void showUpgradeInfoDialog(Activity activity, String devId, List<UpgradeInfoBean> upgradeInfos, ICheckResult result) {
        List<String> versions = new ArrayList<>();
        for (UpgradeInfoBean bean : upgradeInfos) {
            if (bean.getUpgradeStatus() == 1) {
                versions.add(bean.getVersion());
            }
        }
        FamilyDialogUtils.showConfirmAndCancelDialog(activity, "", TextUtils.join("\n", versions), new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                result.onSuccess(upgradeInfos, CheckStatusEnum.READY);
            }

            @Override
            public void onCancelClick() {
            }
        });
    }
}
