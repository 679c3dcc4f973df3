/*
 * Customizes the device detail config for the fitment scene. Both boolean switches return false,
 * and w1 resolves a device bean through FitmentManager only while the scene is active.
 */
package com.calverex.smart.fitment.panel.device_detail

import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager
import com.calverex.smart.api.MicroContext
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.fitment.device_detail.R
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.thingmodule_annotation.ThingService
import com.calverex.smart.thingsmart_device_detail.api.IPluginDeviceDetailCustomConfigService

/**
 * Fitment 自定义配置服务
 */
@ThingService
class PluginDeviceDetailCustomConfigService : IPluginDeviceDetailCustomConfigService(){
    override fun x1(): Boolean {
        return false
    }

    override fun y1(): Boolean {
        return false
    }

    override fun w1(devId: String): DeviceBean? {
        // Outside the scene this returns null; inside it, a null from FitmentManager is returned
        // unchanged.
        if (FitmentSceneObserver.isSceneActive) {
            val deviceBean = FitmentManager.getInstance().getDeviceBeanByRealDevId(devId)
            if (deviceBean != null) {
                val service = MicroServiceManager.getInstance().findServiceByInterface(AbsNoneNetFitmentService::class.java.name)
                        as AbsNoneNetFitmentService?
                if (service != null &&
                    service.getFitmentManager().checkIsUnKnowDevice(devId)) {
                    // The name is replaced only when the no-net fitment service is registered and
                    // reports this id as unknown; the change is made on the returned bean itself.
                    deviceBean.name = MicroContext.getApplication().resources.getString(R.string.fitment_unknown_device_name)
                }
            }
            return deviceBean

        }
        return null
    }

}
