package com.calverex.smart.activator.core.kit.bean

import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum

/**
 * A device a scan found, merged over the scans that heard it, with the modes it can be
 * activated in.
 */
class ThingActivatorScanDeviceBean(
    @get:JvmName("uniqueId") var uniqueId: String? = null,
    var productName: String? = null,
    var productIcon: String? = null,
    @get:JvmName("scanDeviceTypeList") var scanDeviceTypeList: MutableList<ThingActivatorScanType> = mutableListOf(),
    @get:JvmName("supprotActivatorTypeList") var supprotActivatorTypeList: MutableList<ThingDeviceActiveModeEnum> = mutableListOf(),
    var productId: String? = null,
    var is5GProduct: Boolean = false,
    var singleProductInfo: Boolean = false,
    var bindLevel: Int = 0,
    var supportProductReplace: Boolean = false,
    var priorProductId: String? = null,
    var mac: String? = null,
    var rssi: Int? = null,
    var isSupportPreControl: Boolean = false,
    var realDeviceBean: Any? = null
) {
    /** The product it is activated as, and the category product it replaces (replace-pid). */
    var pid: String? = null
    var categroyPid: String? = null

    fun getUniqueId(): String = uniqueId ?: ""

    fun getScanDeviceTypeList(): MutableList<ThingActivatorScanType> = scanDeviceTypeList

    fun getSupprotActivatorTypeList(): MutableList<ThingDeviceActiveModeEnum> = supprotActivatorTypeList
}
