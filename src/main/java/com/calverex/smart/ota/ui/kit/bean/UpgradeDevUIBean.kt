package com.calverex.smart.ota.ui.kit.bean

/**
 * A device of the upgrade list: its firmware versions, its OTA status (see OtaDataWrapper) and
 * whether it is selected (1) for the batch upgrade.
 */
data class UpgradeDevUIBean(
    val devId: String,
    var devName: String? = null,
    var productId: String? = null,
    var currentVersion: String? = null,
    var version: String? = null,
    var otaStatus: Int = 0,
    var isSupportUpdate: Boolean = true,
    var select: Int = 0
)
