/*
 * Single-method functional interface for latest-version results, usable as a lambda; it carries no
 * data.
 */
package com.calverex.fitment.expand.device.detail.api.callback

fun interface OnGetLatestVersionListener {
    fun onLatestVersionResult()
}
