package com.calverex.smart.activator.ui.kit.utils

import android.content.Context
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil

/**
 * Remembers the Wi-Fi the last device was configured on, so the next activation starts from it.
 */
object CacheUtil {

    const val KEY_LAST_SSID = "activator_last_wifi_ssid"
    const val KEY_PASSWORD_PREFIX = "activator_last_wifi_passwd"

    /** Stores the network and its password (in the SDK's secure preferences); no ssid, no save. */
    @JvmStatic
    fun a(context: Context?, ssid: String?, password: String?) {
        if (ssid.isNullOrEmpty()) {
            return
        }
        ThingSecurityPreferenceGlobalUtil.set(KEY_LAST_SSID, ssid)
        ThingSecurityPreferenceGlobalUtil.set(KEY_PASSWORD_PREFIX + ssid, password ?: "")
    }
}
