package com.calverex.smart.thingsmart_device_detail.api

import com.calverex.smart.api.service.MicroService
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * Plugin switches of the device detail page; w1 gives the bean to show for a device id, or null
 * to keep the page's own.
 */
abstract class IPluginDeviceDetailCustomConfigService : MicroService() {

    abstract fun x1(): Boolean

    abstract fun y1(): Boolean

    abstract fun w1(devId: String): DeviceBean?
}
