package com.calverex.smart.scene.lib.util

import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.home.sdk.ThingHomeSdk

/**
 * Which dps of a device action the device never reports back (dps its schema marks write-only,
 * without "r" in their mode), so that their execution cannot be watched.
 */
object DeviceUtil {

    /**
     * By dp id: first is true when none of the action's dps is reported back (so the action counts
     * as done once sent); second holds the dps that are not reported.
     */
    @JvmStatic
    fun getDpFilterInfo(devId: String, params: Map<String, Any?>): Pair<Boolean, Map<String, Any?>> =
        filter(devId, params) { schema, key -> schema.values.firstOrNull { it.id == key } }

    /**
     * The same by dp code (standard functions).
     */
    @JvmStatic
    fun getStandardDpFilterInfo(devId: String, params: Map<String, Any?>): Pair<Boolean, Map<String, Any?>> =
        filter(devId, params) { schema, key -> schema.values.firstOrNull { it.code == key } }

    private fun filter(
        devId: String,
        params: Map<String, Any?>,
        find: (Map<String, SchemaBean>, String) -> SchemaBean?
    ): Pair<Boolean, Map<String, Any?>> {
        val schema = ThingHomeSdk.getDataInstance().getDeviceBean(devId)?.schemaMap ?: emptyMap()
        val dps = params["dpId"]?.let { mapOf(it.toString() to params["value"]) } ?: params
        val silent = dps.filter { (key, _) -> find(schema, key)?.let { it.mode?.contains("r") != true } == true }
        return Pair(dps.isNotEmpty() && silent.size == dps.size, silent)
    }
}
