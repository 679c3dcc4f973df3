package com.calverex.smart.activator.core.kit.bean

/**
 * A Wi-Fi network a device sees; type 1 when the device reported it before activation.
 */
data class ThingActiveWifiInfoBean(val ssid: String?, val rssi: Int, val sec: Int, val type: Int = 0)
