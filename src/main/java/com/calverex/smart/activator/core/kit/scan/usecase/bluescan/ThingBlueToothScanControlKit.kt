/*
 * Passes Bluetooth LE scan start and stop to the BLE operator from ThingActivatorDeviceCoreKit. It
 * keeps no state, so the caller holds the response it started with to pass to stopScan.
 */
package com.calverex.smart.activator.core.kit.scan.usecase.bluescan

import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.android.ble.api.BleScanResponse
import com.calverex.smart.android.ble.api.LeScanSetting

/**
 * Starts and stops the SDK's Bluetooth LE scan.
 */
object ThingBlueToothScanControlKit {

    fun startScan(setting: LeScanSetting, response: BleScanResponse) {
        ThingActivatorDeviceCoreKit.getBleOperator().startLeScan(setting, response)
    }

    fun stopScan(response: BleScanResponse) {
        ThingActivatorDeviceCoreKit.getBleOperator().stopLeScan(response)
    }
}
