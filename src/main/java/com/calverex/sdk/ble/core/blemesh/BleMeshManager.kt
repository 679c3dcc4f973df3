package com.calverex.sdk.ble.core.blemesh

import com.calverex.sdk.bluetooth.dbpqpqd
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.sdk.bean.BleMeshBean

/** The BLE mesh the app works in: the mesh of the first cached BLE mesh node, null without one. */
object BleMeshManager {
    fun getBleMeshBean(): BleMeshBean? {
        val node = PluginManager.service(IThingDevicePlugin::class.java)?.devListCacheManager?.devList
            ?.firstOrNull { dbpqpqd.qddqppb(it) && dbpqpqd.bdpdqbp(it) != null } ?: return null
        return BleMeshBean().apply { meshId = dbpqpqd.bdpdqbp(node) }
    }
}
