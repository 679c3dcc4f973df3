/*
 * Callback for one activation. Every method but onActiveDeviceId is abstract, so implementers must
 * handle onFind, onBind, onActiveSuccess, onActiveError and onActiveLimited, while
 * onActiveDeviceId does nothing by default.
 */
package com.calverex.smart.activator.core.kit.listener

import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * Told how an activation goes: device found, bound, activated, limited or failed.
 */
interface IThingDeviceActiveListener {
    fun onFind(devId: String)

    fun onBind(devId: String)

    fun onActiveDeviceId(devId: String) {}

    fun onActiveSuccess(deviceBean: DeviceBean)

    fun onActiveError(errorBean: ThingDeviceActiveErrorBean)

    fun onActiveLimited(limitBean: ThingDeviceActiveLimitBean)
}
