package com.calverex.smart.activator.ui.kit

import com.calverex.smart.event.stat.ThingStatSdk

/**
 * Sends the activation's tracking data to the statistics SDK.
 */
object ThingDataTrackManager {
    const val EVENT_ACTIVATOR_TRACK = "activator_track"

    @JvmStatic
    fun a(data: Map<String, Any?>) {
        ThingStatSdk.f().e(EVENT_ACTIVATOR_TRACK, data)
    }
}
