package com.calverex.smart.ota.ui.kit.model

/**
 * Checks that a device can start its upgrade now; check runs onPass only then.
 */
fun interface UpgradeChecker {

    fun check(onPass: () -> Unit)
}
