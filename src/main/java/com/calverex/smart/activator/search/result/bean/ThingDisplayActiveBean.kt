package com.calverex.smart.activator.search.result.bean

import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.search.result.plug.api.enums.ThingDeviceStateEnum

/**
 * One row of the found-device list: a device the scan found (its state in the activation, whether
 * it is chosen) or one of the two titles. Rows sort as: the added title, the added devices, the
 * other title, the devices still to add, the failed ones.
 */
class ThingDisplayActiveBean(
    val deviceItemType: DeviceItemType = DeviceItemType.NORMAL_ITEM_TYPE,
    var scanDeviceBean: ThingActivatorScanDeviceBean = ThingActivatorScanDeviceBean()
) : Comparable<ThingDisplayActiveBean> {

    enum class DeviceItemType(val itemType: Int) {
        NORMAL_ITEM_TYPE(0),
        NORMAL_TITLE_ITEM_TYPE(1),
        SUCCESS_TITLE_ITEM_TYPE(2)
    }

    val uniqueId: String get() = scanDeviceBean.getUniqueId()
    var deviceName: String? = scanDeviceBean.productName
    var newName: String = ""
    var deviceIcon: String? = scanDeviceBean.productIcon
    var deviceRoomName: String? = null
    var deviceState = ThingDeviceStateEnum.DEVICE_ADD_STATE
    /** -1 may not be chosen, 0 not chosen, 1 chosen. */
    var chooseStatus = 0
    /** Seconds the activation may take, and how far it got (per mille). */
    var timeOut = 120
    var process = 0f
    var errorMsg: String? = null
    var isNeedWifiDevice = false
    private var bleWiredUseBleWifi = false

    val isActiveSuccess get() = deviceState == ThingDeviceStateEnum.DEVICE_COMPLETE_STATE

    /** A device row still to add. */
    val isAddible get() = deviceItemType == DeviceItemType.NORMAL_ITEM_TYPE && deviceState == ThingDeviceStateEnum.DEVICE_ADD_STATE

    /** A device row whose activation may be tried again. */
    val isActivatable get() = deviceState == ThingDeviceStateEnum.DEVICE_RETRY_STATE || deviceState == ThingDeviceStateEnum.DEVICE_WIFI_RETRY_STATE

    /** A wired BLE device that is activated over its BLE + Wi-Fi mode. */
    fun isBleWiredDeviceUseBleWifi() = bleWiredUseBleWifi

    private fun rank() = when {
        deviceItemType == DeviceItemType.SUCCESS_TITLE_ITEM_TYPE -> 0
        isActiveSuccess -> 1
        deviceItemType == DeviceItemType.NORMAL_TITLE_ITEM_TYPE -> 2
        deviceState == ThingDeviceStateEnum.DEVICE_FAIL_STATE -> 4
        else -> 3
    }

    override fun compareTo(other: ThingDisplayActiveBean) = rank().compareTo(other.rank())
}
