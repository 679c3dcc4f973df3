/*
 * Keeps one Bluetooth scan manager per scan callback in a concurrent map. Repeated requests for
 * the same callback get the same manager back, and stopScan stops and removes it.
 */
package com.calverex.smart.activator.core.kit.scan.usecase.bluescan

import java.util.concurrent.ConcurrentHashMap

object BlueScanOperator {

    private val scanManagers: ConcurrentHashMap<OnScanCallback, BlueScanManager> = ConcurrentHashMap()

    fun getOrCreateManager(deviceFoundCallback: OnScanCallback): BlueScanManager {
        if (scanManagers[deviceFoundCallback] == null) {
            val manager = BlueScanManager.newInstance()
            scanManagers[deviceFoundCallback] = manager
            "new one : $scanManagers"
        }
        return scanManagers[deviceFoundCallback]!!
    }

    /**
     * Returns false when the callback has no manager. Otherwise it removes the manager from the
     * map and then stops it.
     */
    fun stopScan(deviceFoundCallback: OnScanCallback): Boolean {
        if (scanManagers[deviceFoundCallback] != null) {
            scanManagers.remove(deviceFoundCallback)!!.stopScan()
            "clear success : $scanManagers"
            return true
        }
        return false
    }
}
