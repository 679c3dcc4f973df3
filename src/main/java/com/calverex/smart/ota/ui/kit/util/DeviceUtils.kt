package com.calverex.smart.ota.ui.kit.util

import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * Device look-ups of the OTA pages.
 */
object DeviceUtils {

    @JvmStatic
    fun getDeviceBean(devId: String?): DeviceBean? =
        devId?.let { ThingHomeSdk.getDataInstance().getDeviceBean(it) }

    /**
     * A device whose firmware may be taken only from the online environment: a virtual device.
     */
    @JvmStatic
    fun isOnlineOnlyDevice(devId: String?): Boolean =
        getDeviceBean(devId)?.isVirtual == true
}
