package com.calverex.smart.activator.core.kit.constant

/**
 * Where a scan heard a device.
 */
enum class ThingActivatorScanType {
    BLUETOOTH, MATTER, LIGHTNING, SUB, LOCAL_GATEWAY, FREE_PWD, EZ, GW_ROUTER
}
