package com.calverex.smart.activator.core.kit.bean

/**
 * Asks a device for the Wi-Fi networks it sees: before activation (by its scan bean) or while
 * paused (by uuid).
 */
class WifiInfoRequestBean {
    var scanDeviceBean: ThingActivatorScanDeviceBean? = null
    var uuid: String = ""
    var spaceId: Long = 0L
    var size: Int = 20
    var timeout: Long = 10000L
}
