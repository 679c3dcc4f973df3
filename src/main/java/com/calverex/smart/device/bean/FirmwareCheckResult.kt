package com.calverex.smart.device.bean

/**
 * Whether a device's firmware can be upgraded together with other devices (same product).
 */
data class FirmwareCheckResult(
    val devId: String,
    val isSupportGroup: Boolean
)
