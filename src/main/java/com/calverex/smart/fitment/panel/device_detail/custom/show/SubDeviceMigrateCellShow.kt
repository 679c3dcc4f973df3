/*
 * Combines two independent checks. First, the device found through the plugin detail service's
 * intent must report ZigBee Wi-Fi. Second, a stored task-type preference must equal MAINTAIN.
 * Being in the fitment scene returns hidden before any lookup.
 */
package com.calverex.smart.fitment.panel.device_detail.custom.show

import com.calverex.smart.android.base.utils.PreferencesUtil
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.businessinject.BusinessInjectManager
import com.calverex.smart.device_detail.utils.DeviceDetailConstant
import com.calverex.smart.fitment.panel.device_detail.FitmentSceneObserver
import com.calverex.smart.thingsmart_device_detail.api.IPluginDeviceDetailInfoService

/**
 * 子设备迁移：非装修场景下，ZigBee Wifi 设备且任务类型为 MAINTAIN 时显示
 */
class SubDeviceMigrateCellShow : AbsDefaultCellShow() {

    override val name: String = "sub_device_migrate"

    override suspend fun isShow(): Boolean {
        if (FitmentSceneObserver.isInFitmentScene()) {
            return false;
        }
        val pluginDeviceInfoService: IPluginDeviceDetailInfoService? =
            MicroServiceManager.getInstance()
                .findService(IPluginDeviceDetailInfoService::class.java.name) as IPluginDeviceDetailInfoService?
        val intent = pluginDeviceInfoService?.getIntent()
        val devId =
            intent?.getStringExtra(DeviceDetailConstant.getDevIdKey())
        // Any missing service, intent, id or bean gives false rather than an error.
        val isZigBeeWifi =
            if (pluginDeviceInfoService != null && intent != null && devId != null) {
                val deviceBean = BusinessInjectManager.getInstance().getDeviceProvider().getDeviceBean(devId)
                deviceBean?.isZigBeeWifi ?: false;
            } else {
                false
            }

        val isMaintain =
            PreferencesUtil.getString("fitmentHasNetTaskType") == "MAINTAIN"
        return isZigBeeWifi && isMaintain;
    }
}
