package com.calverex.smart.activator.ui.kit.eventbus.sender

import com.calverex.android.eventbus.ThingLiveBus
import com.calverex.smart.activator.ui.kit.eventbus.model.ActivityCloseEventModel
import com.calverex.smart.android.base.ThingSmartSdk

/**
 * Tells the activation pages what happened elsewhere (a JS bridge call on the help page, say).
 */
object ThingConfigEventSender {

    const val JS_BRIDGE_EVENT = "activator_js_bridge_event"

    @JvmStatic
    fun sendJsBridgeEvent(methodName: String?) {
        ThingLiveBus.with(JS_BRIDGE_EVENT, String::class.java).postValue(methodName)
    }

    /** Asks the pages to close (type "close_all": all of them) on the SDK's event bus. */
    @JvmStatic
    fun m(type: String) {
        ThingSmartSdk.getEventBus().post(ActivityCloseEventModel(type))
    }
}
