/*
 * Callback that delivers one activation result as the list of devices plus a separate failure
 * list.
 */
package com.calverex.fitment.activator.nonenet.interface_

import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.sdk.bean.DeviceBean

interface IDeviceResultListener{
    fun onResult(deviceList: List<DeviceBean>, failureList: List<ThingDeviceActiveLimitBean>)
}
