package com.calverex.smart.activator.ui.kit.utils

import android.content.Context
import com.calverex.smart.android.device.utils.WiFiUtil

/**
 * Checks on the phone's Wi-Fi during a hotspot (AP) activation.
 */
object BindDeviceUtils {

    const val DEFAULT_AP_SSID = "SmartLife"

    /** True when the phone is on a device's hotspot: its SSID starts with a hotspot prefix and "_" or "-". */
    @JvmStatic
    fun a(context: Context?): Boolean {
        val ssid = WiFiUtil.getCurrentSSID(context)?.trim('"') ?: return false
        val prefixes = AssetsUtils.a(context, "asset_resource.json").a()
            ?.split("|")?.filter { it.isNotEmpty() }
            ?.takeIf { it.isNotEmpty() } ?: listOf(DEFAULT_AP_SSID)
        return prefixes.any { ssid.startsWith(it + "_") || ssid.startsWith(it + "-") }
    }
}
