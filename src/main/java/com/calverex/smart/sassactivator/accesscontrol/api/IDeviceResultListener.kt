/*
 * Receives a device list and a failure list of activation-limit beans together, in one call.
 */
package com.calverex.smart.sassactivator.accesscontrol.api

import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.sdk.bean.DeviceBean

interface IDeviceResultListener {
    fun onDevicesResult(deviceList: List<DeviceBean>, failureList: List<ThingDeviceActiveLimitBean>)
}
