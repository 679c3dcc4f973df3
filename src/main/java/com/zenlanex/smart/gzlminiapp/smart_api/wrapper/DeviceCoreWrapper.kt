package com.zenlanex.smart.gzlminiapp.smart_api.wrapper

import com.calverex.smart.home.sdk.ThingHomeSdk

/**
 * Devices and groups of the host's device cache.
 */
interface DeviceCoreWrapper {

    /** The product id of the device, else of the group; null when neither is known. */
    fun getDeviceInfo(deviceId: String?, groupId: Long?): String? {
        val cache = ThingHomeSdk.getDataInstance()
        if (deviceId != null) {
            cache.getDeviceBean(deviceId)?.let { return it.productId }
        }
        if (groupId != null) {
            cache.getGroupBean(groupId)?.let { return it.productId }
        }
        return null
    }

    /** The device is in the device cache. */
    fun isDeviceSupported(deviceId: String?): Boolean =
        deviceId != null && ThingHomeSdk.getDataInstance().getDeviceBean(deviceId) != null

    /** The group is in the device cache. */
    fun isDeviceReady(groupId: Long?): Boolean =
        groupId != null && ThingHomeSdk.getDataInstance().getGroupBean(groupId) != null

    /** The time of the device's data in the cache (null for a group or an unknown device). */
    fun getDeviceTimestamp(deviceId: String?, groupId: Long?): Long? =
        deviceId?.let { ThingHomeSdk.getDataInstance().getDeviceBean(it)?.time }

    /** The name of the device, else of the group, whose panel a mini-app is; null when neither is known. */
    fun getMiniAppName(deviceId: String?, groupId: Long?): String? {
        val cache = ThingHomeSdk.getDataInstance()
        deviceId?.let { id -> cache.getDeviceBean(id)?.let { return it.name } }
        groupId?.let { id -> cache.getGroupBean(id)?.let { return it.name } }
        return null
    }
}
