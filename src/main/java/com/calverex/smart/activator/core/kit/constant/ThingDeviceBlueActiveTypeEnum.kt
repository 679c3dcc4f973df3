package com.calverex.smart.activator.core.kit.constant

/**
 * How a device heard over Bluetooth is activated.
 */
enum class ThingDeviceBlueActiveTypeEnum {
    SINGLE_BLE,
    BLE_WIFI,
    BLE_WIFI_BLE_FIRST,
    BLE_WIRED,
    BLE_CAT1,
    MESH_GW,
    MESH_SUB,
    SIGMESH_SUB,
    ZIGBEE_SUB,
    MULT_BLE,
    MULT_MODE,
    REPLACE_PID_MULT_MODE,
    BEACON,
    LIGHTNING
}
