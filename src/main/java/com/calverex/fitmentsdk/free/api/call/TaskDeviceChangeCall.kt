/*
 * Listener for device, node and data-point changes within a task, plus completion and name, online
 * and info updates.
 */
package com.calverex.fitmentsdk.free.api.call

interface TaskDeviceChangeCall {

    fun onDeviceAdded(devId: String?)
    fun onDevicesUpdated(devicesIds: MutableList<String>?)
    fun onDeviceDpUpdated(devId: String?, dpStr: String?)
    fun onNodeStatusChanged(nodeId: String?, online: Boolean)
    fun onNodeDpChanged(nodeId: String?, dpStr: String?, isFromLocal: Boolean)
    fun onDeviceRemoved(devId: String?)
    fun onComplete()
    fun onDeviceNameChanged(devId: String?, newName: String?)
    fun onDeviceStatusChanged(devId: String?, online: Boolean)
    /**
     * Has an empty default body, so implementers need not override it.
     */
    fun onDeviceInfoUpdated(devId: String?) {}
}
