package com.calverex.smart.activator.core.kit.scan.usecase.bluescan

import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData

/**
 * Told of each device a Bluetooth scan finds, and of each later sighting of it.
 */
interface OnScanCallback {
    fun onDeviceFound(deviceData: ThingDiscoverDeviceData)

    fun onDeviceUpdated(deviceData: ThingDiscoverDeviceData)
}
