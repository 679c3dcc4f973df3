package com.calverex.smart.device.bean

/**
 * Answer to a batch firmware upgrade: the devices that have no firmware to upgrade to and those
 * whose upgrade could not be confirmed.
 */
data class BatchFirmwareConfirmInfo(
    val unSupportDevIds: List<String>? = null,
    val confirmFailureDevIds: List<String>? = null
)
