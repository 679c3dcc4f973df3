/*
 * Decides whether the network-setting cell appears. It reads the device id from the plugin detail
 * service's intent and loads the device bean. The cell shows only for a non-shared device that is
 * not a third-party Matter device, whose attribute has bit 0x1000 set, and when the pack config
 * flag allows it. Any missing service, intent, id or bean hides it.
 */
package com.calverex.smart.fitment.panel.device_detail.custom.show

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.businessinject.BusinessInjectManager
import com.calverex.smart.device_detail.utils.DeviceDetailConstant
import com.calverex.smart.device_detail.utils.isThirdPartMatterDevice
import com.calverex.smart.thingpackconfig.PackConfig
import com.calverex.smart.thingsmart_device_detail.api.IPluginDeviceDetailInfoService

class NetSettingCellShow : AbsDefaultCellShow() {

    private val tag = "NetSettingCellShow"

    override val name: String = "net_setting"

    override suspend fun isShow(): Boolean {
        val pluginDeviceInfoService: IPluginDeviceDetailInfoService? =
            MicroServiceManager.getInstance()
                .findService(IPluginDeviceDetailInfoService::class.java.name) as IPluginDeviceDetailInfoService?

        if (pluginDeviceInfoService != null) {
            val intent = pluginDeviceInfoService.getIntent()
            if (intent != null) {
                val devId =
                    intent.getStringExtra(DeviceDetailConstant.getDevIdKey())
                if (devId != null) {
                    val deviceBean = BusinessInjectManager.getInstance().getDeviceProvider().getDeviceBean(devId)
                    // Logged at error level on every call, including when the bean is null.
                    L.e(tag, "deviceBean:" + deviceBean)
                    if (deviceBean == null) {
                        return false;
                    }
                    // 分享设备不显示
                    if (deviceBean.getIsShare()) {
                        return false;
                    }
                    // 三方 Matter 设备不显示
                    if (isThirdPartMatterDevice(deviceBean)) {
                        return false;
                    }
                    // 设备属性不含 0x1000 位时不显示
                    if ((deviceBean.getDevAttribute() and 0x1000L) == 0L) {
                        return false;
                    }
                    // 是否支持修改网络
                    return PackConfig.getBoolean("open_device_network", true);
                }
            }
        }
        return false
    }
}
