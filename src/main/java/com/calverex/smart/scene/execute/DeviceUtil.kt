package com.calverex.smart.scene.execute

import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * Devices of the scene being executed.
 */
internal object DeviceUtil {

    fun getDeviceBean(devId: String): DeviceBean? =
        ThingHomeSdk.getDataInstance().getDeviceBean(devId)
}
