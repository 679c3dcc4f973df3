package com.calverex.smart.sassactivator.accesscontrol.utils

import com.calverex.smart.sassactivator.accesscontrol.ThingActivatorResultManager
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * Hands the bind state of a QR-code activation on to the activation results other pages read.
 */
object ModuleBridge {

    @JvmStatic
    fun onBindDeviceStatusChanged(bindStatus: Int, devResp: DeviceBean?) {
        if (bindStatus == BindDeviceManager.BIND_STATUS_SUCCESS && devResp != null) {
            ThingActivatorResultManager.setResults(listOf(devResp), emptyList())
        }
    }
}
