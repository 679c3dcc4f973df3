package com.calverex.smart.panel.common.ai.utils

import com.calverex.smart.android.common.utils.L

/** Statistics events of the panel AI agents: sent to the app's server log. */
object StatUtils {
    @JvmStatic
    fun onEvent(eventId: String, params: Map<String, String>) {
        L.logServer(eventId, params.toString())
    }
}
