/*
 * Device upgrade flow: checkUpgradeInfo delivers a list of ThingFitmentUpgradeInfoBean through a
 * result callback, and a bean of that type is what both start methods take.
 * IThingDeviceUpgradeListener, set through registerDeviceUpgradeListener, is the type that carries
 * progress, failure, success and timeout.
 */
package com.calverex.fitment.sdk.api.device.upgrade;

import com.calverex.fitment.sdk.api.callback.IThingFitmentResultCallback;
import com.calverex.fitment.sdk.api.model.bean.ThingFitmentUpgradeInfoBean;

import java.util.List;

public interface IThingFitmentDeviceUpgradeManager {
    /**
     * 检测设备是否升级
     */
    void checkUpgradeInfo(IThingFitmentResultCallback<List<ThingFitmentUpgradeInfoBean>> callback);

    void startDeviceUpgrade(ThingFitmentUpgradeInfoBean bean);

    /**
     * Mesh variant of startDeviceUpgrade that also takes the mesh id.
     */
    void startBleMeshDeviceUpgrade(String meshId, ThingFitmentUpgradeInfoBean bean);

    /**
     * Takes no bean, so it cannot choose which upgrade to cancel.
     */
    void cancelDeviceUpgrade();

    void registerDeviceUpgradeListener(IThingDeviceUpgradeListener deviceUpgradeListener);

    void onDestroy();
}
