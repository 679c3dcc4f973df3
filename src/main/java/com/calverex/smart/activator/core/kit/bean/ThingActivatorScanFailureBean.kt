package com.calverex.smart.activator.core.kit.bean

import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType

/**
 * A scan that failed, with the code and (for a limited device) the device's details as JSON.
 */
data class ThingActivatorScanFailureBean(
    val scanType: ThingActivatorScanType,
    val errCode: String? = null,
    val errMsg: String? = null
)
