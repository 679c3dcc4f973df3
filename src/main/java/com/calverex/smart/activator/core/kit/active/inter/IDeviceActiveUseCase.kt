/*
 * release defaults to doing nothing, so an implementer must supply only startActive and stop.
 */
package com.calverex.smart.activator.core.kit.active.inter

import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder

/**
 * Activates devices in one mode.
 */
interface IDeviceActiveUseCase {
    fun startActive(builder: ThingDeviceActiveBuilder)

    fun stop()

    fun release() {}
}
