/*
 * Adapts IThingDeviceActiveListener by forwarding only device-added events to a
 * DevicesAddCallback; activation and start events are ignored.
 */
package com.calverex.smart.fitment.network.free.logic

import com.calverex.smart.activator.plug.mesosphere.api.IThingDeviceActiveListener

internal class ThingDeviceActiveListener(
    private val callback: DevicesAddCallback,
) : IThingDeviceActiveListener {

    /**
     * The list, including null, is passed through unchanged.
     */
    override fun onDevicesAdded(devIds: List<String>?) {
        callback.onDevicesAdded(devIds)
    }

    override fun onDeviceActivated(deviceId: String?) {
    }

    override fun onActiveStarted() {
    }
}
