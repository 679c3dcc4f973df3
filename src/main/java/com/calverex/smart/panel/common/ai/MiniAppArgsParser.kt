package com.calverex.smart.panel.common.ai

import android.os.Bundle

/**
 * The panel's arguments for the AI agents, read from the panel page's extras: device id ("devId"),
 * product id ("extra_panel_pid") and home id ("homeId"); statParams are sent with the statistics.
 */
class MiniAppArgsParser(extras: Bundle) {
    val deviceId: String? = extras.getString("devId")
    val pid: String? = extras.getString("extra_panel_pid")
    val homeId: Long = extras.getLong("homeId")

    val statParams: Map<String, String>
        get() = mapOf("devId" to (deviceId ?: ""), "pid" to (pid ?: ""))
}
