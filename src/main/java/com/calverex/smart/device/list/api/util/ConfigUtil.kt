package com.calverex.smart.device.list.api.util

/** Ids of the device list. */
object ConfigUtil {
    /** The device id in a list item's id ("<kind>_<devId>"); an id without a kind is the device id. */
    @JvmStatic
    fun parseDevId(id: String?): String? = id?.substringAfter('_')
}
