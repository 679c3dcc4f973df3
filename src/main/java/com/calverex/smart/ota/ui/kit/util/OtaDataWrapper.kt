package com.calverex.smart.ota.ui.kit.util

/**
 * OTA status values of the upgrade list: 0 none, 1 waiting, 2 upgrading, 3 succeeded, 4 failed,
 * 101 all finished.
 */
object OtaDataWrapper {
    const val STATUS_NONE = 0
    const val STATUS_WAITING = 1
    const val STATUS_UPGRADING = 2
    const val STATUS_SUCCESS = 3
    const val STATUS_FAILURE = 4
    const val STATUS_ALL_FINISHED = 101

    @JvmStatic
    fun isUpgrading(otaStatus: Int): Boolean =
        otaStatus == STATUS_WAITING || otaStatus == STATUS_UPGRADING
}
