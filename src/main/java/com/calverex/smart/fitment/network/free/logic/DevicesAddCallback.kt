/*
 * Callback contract for receiving the IDs of devices that were just added.
 */
package com.calverex.smart.fitment.network.free.logic

interface DevicesAddCallback {
    fun onDevicesAdded(devIds: List<String>?)
}
