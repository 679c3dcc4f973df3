package com.calverex.smart.activator.core.kit.constant

/**
 * The ways a device is put on the network, each with its type number.
 */
enum class ConfigModeEnum(val type: Int) {
    AP(0),
    QC(1),
    QC_NO_WIFI(2),
    QRCODE(3),
    BT_QRCODE(4),
    GPRS(5),
    NB(6),
    ZIGSUB(7),
    SUB433(8),
    MATTER(9),
    ROUTER_BOARDBAND(10),
    THING_4G_GW(11)
}
