@file:JvmName("PlugPlayConfigUtilKt")

package com.calverex.smart.activator.core.kit.scan.usecase.bluescan

import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData
import com.calverex.smart.activator.core.kit.constant.ThingDeviceBlueActiveTypeEnum
import com.calverex.smart.android.ble.api.ScanDeviceBean

/**
 * The activation type a scan result asks for: its config type names it, else its device type
 * (the SDK's numbering: 1 single BLE, 2 BLE + Wi-Fi, 3 mesh sub, 4 sig mesh sub, 5 multi mode).
 */
fun blueActiveTypeOf(bean: ScanDeviceBean): ThingDeviceBlueActiveTypeEnum {
    ThingDeviceBlueActiveTypeEnum.values().firstOrNull { it.name.equals(bean.configType, true) }?.let { return it }
    return when (bean.deviceType) {
        2 -> ThingDeviceBlueActiveTypeEnum.BLE_WIFI
        3 -> ThingDeviceBlueActiveTypeEnum.MESH_SUB
        4 -> ThingDeviceBlueActiveTypeEnum.SIGMESH_SUB
        5 -> ThingDeviceBlueActiveTypeEnum.MULT_MODE
        else -> ThingDeviceBlueActiveTypeEnum.SINGLE_BLE
    }
}

/**
 * Builds the discovery data of a scan result and hands it to the callback. A result of a type
 * other than the activator type asked for (when one is asked for) is dropped.
 */
fun convertScanDevice(
    bean: ScanDeviceBean,
    activatorType: String?,
    callback: (ThingDiscoverDeviceData) -> Unit
) {
    val type = blueActiveTypeOf(bean)
    if (!activatorType.isNullOrEmpty() && !type.name.equals(activatorType, true)) {
        return
    }
    val data = ThingDiscoverDeviceData()
    data.uniqueId = bean.uuid ?: bean.id
    data.deviceName = bean.name
    data.deviceType = type
    data.scanDeviceBean = bean
    callback(data)
}
