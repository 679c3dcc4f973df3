package com.calverex.smart.sassactivator.accesscontrol.api.core

import com.calverex.smart.sdk.bean.DeviceBean

/**
 * Told of each device a new-API QR-code activation brings in.
 */
interface QrConfigCallback {
    fun onActiveSuccess(devResp: DeviceBean)
}
