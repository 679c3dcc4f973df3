package com.calverex.smart.activator.ui.kit.eventbus.sender

import com.calverex.android.eventbus.ThingLiveBus

/**
 * Tells the activation pages what happened elsewhere (a JS bridge call on the help page, say).
 */
object ThingConfigEventSender {

    const val JS_BRIDGE_EVENT = "activator_js_bridge_event"

    @JvmStatic
    fun sendJsBridgeEvent(methodName: String?) {
        ThingLiveBus.with(JS_BRIDGE_EVENT, String::class.java).postValue(methodName)
    }
}
