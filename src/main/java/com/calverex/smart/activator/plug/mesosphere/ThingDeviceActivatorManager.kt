package com.calverex.smart.activator.plug.mesosphere

import android.app.Activity
import com.calverex.smart.activator.plug.mesosphere.api.IThingDeviceActiveListener
import com.calverex.smart.api.router.UrlBuilder
import com.calverex.smart.api.router.UrlRouter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Starts the device activator (route "config_device") and keeps the listeners told about its
 * activations. Java reaches it through [a].
 */
object ThingDeviceActivatorManager {
    @JvmField
    val a: ThingDeviceActivatorManager = this

    private val listeners = CopyOnWriteArrayList<IThingDeviceActiveListener>()

    fun addActiveListener(listener: IThingDeviceActiveListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeActiveListener(listener: IThingDeviceActiveListener) {
        listeners.remove(listener)
    }

    fun startDeviceActivator(activity: Activity) {
        listeners.forEach { it.onActiveStarted() }
        UrlRouter.execute(UrlBuilder(activity, "config_device"))
    }

    /** One device was activated. */
    fun deviceActivated(devId: String) {
        listeners.forEach { it.onDeviceActivated(devId) }
    }

    /** Devices were added (bound) by an activation. */
    fun devicesAdded(devIds: List<String>) {
        listeners.forEach { it.onDevicesAdded(devIds) }
    }
}
