package com.calverex.smart.device.list.util

import com.calverex.smart.android.common.utils.L

/** Statistics events of the device list: sent to the app's server log. */
object StatUtil {
    @JvmStatic
    fun event(eventId: String) {
        L.logServer(eventId, "")
    }

    @JvmStatic
    fun eventWithParams(eventId: String, params: Map<String, String>) {
        L.logServer(eventId, params.toString())
    }
}
