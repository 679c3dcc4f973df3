package com.calverex.smart.activator.core.kit.callback

import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanFailureBean

/**
 * Told of each device a scan finds (new, newly heard another way, or heard again) and of
 * failures.
 */
interface ThingActivatorScanCallback {
    fun deviceFound(deviceBean: ThingActivatorScanDeviceBean)

    fun deviceUpdate(deviceBean: ThingActivatorScanDeviceBean)

    fun deviceRepeat(deviceBean: ThingActivatorScanDeviceBean)

    fun scanFailure(failureBean: ThingActivatorScanFailureBean)
}
