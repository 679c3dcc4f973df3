package com.calverex.smart.fitment.network.domain.bean

/**
 * Sealed, so a when over these events can be exhaustive without else; adding a subtype forces
 * every such when to handle it. Every id and payload is nullable, so receivers must handle null.
 * Mesh variants carry nodeId, not devId.
 */
sealed class ThingDeviceChangeResult {
    /**
     * Concrete device dp change (command).
     */
    data class DeviceDpChange(val devId: String?, val dpStr: String?) : ThingDeviceChangeResult()

    /**
     * mesh device dp change ( node id )
     */
    data class DeviceDpChangeByNodeId(
        val nodeId: String?,
        val dpStr: String?,
        val isFromLocal: Boolean
    ) : ThingDeviceChangeResult()

    /**
     * A device online status
     */
    data class DeviceStatusChanged(
        val devId: String?,
        val online: Boolean
    ) : ThingDeviceChangeResult()

    /**
     * mesh device online status
     */
    data class DeviceStatusChangedByNodeId(
        val nodeId: String?,
        val online: Boolean
    ) : ThingDeviceChangeResult()

    /**
     * Device info change, might be name or other info.
     */
    data class DeviceInfoChange(val devId: String?) : ThingDeviceChangeResult()

    /**
     * Device name changed.
     */
    data class DeviceNameChanged(val devId: String?, val newName: String?) :
        ThingDeviceChangeResult()

    /**
     * Device removed.
     */
    data class DeviceRemove(val devId: String?) : ThingDeviceChangeResult()

    /**
     * New device added.
     */
    data class DevicesAdd(val devicesIds: List<String>?) : ThingDeviceChangeResult()

}
