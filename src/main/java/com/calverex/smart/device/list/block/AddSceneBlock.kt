/*
 * Logs two stat events, the second tagged with the current home id and the top button position,
 * then opens the add-scene flow through the device list controller.
 */
package com.calverex.smart.device.list.block

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.calverex.smart.common.ktx.serviceOf
import com.calverex.smart.device.list.api.service.AbsDeviceListService
import com.calverex.smart.device.list.util.StatUtil
import com.calverex.smart.homepage.api.BaseLogicBlock

class AddSceneBlock(lifecycleOwner: LifecycleOwner) : BaseLogicBlock(lifecycleOwner,"home_go_to_add_scene") {

    override fun execute(bundle: Bundle?) {
        StatUtil.event("thing_sksmj5qwgnjwyg3pq8hb1qecfew2bu02")
        val name = "tab_from" to "3"
        // Falls back to home id 0 when the service, config or relation manager is absent, so the
        // parameter is always sent, e.g. "homeId" to "0".
        val value = "homeId" to (serviceOf<AbsDeviceListService>()?.getDeviceListConfig()?.relationManager?.getCurrentHomeId() ?: 0L).toString()
        StatUtil.eventWithParams("thing_hkb0hxyofprzt0a3kuvh0iiok78r6sre", mapOf(name, value, "position" to "topButton"))
        serviceOf<AbsDeviceListService>()?.getDeviceListConfig()?.deviceListController?.goAddScene()
    }
}
