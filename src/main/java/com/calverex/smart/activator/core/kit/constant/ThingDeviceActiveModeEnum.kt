/*
 * Names the activation modes carried by the builder, error and limit beans; with no values of its
 * own, anything stored by ordinal shifts if entries are reordered.
 */
package com.calverex.smart.activator.core.kit.constant

/**
 * The ways the activator kit activates a device.
 */
enum class ThingDeviceActiveModeEnum {
    AP, QC, QC_NO_WIFI, QR, BT_QRCODE, EZ, NB, GPRS, WN, SUB, ZIGBEE_SUB, MESH_SUB, SIGMESH_SUB, MESH_GW,
    SINGLE_BLE, BLE_WIFI, BLE_WIFI_BLE_FIRST, BLE_WIRED, BLE_CAT1, MULT_BLE, MULT_MODE, REPLACE_PID_MULT_MODE,
    BEACON, LIGHTNING, MATTER, MATTER_DISCOVERY, FREE_PASS, GW_ROUTER, ROUTER_BROADBAND, THING_4G_GW
}
