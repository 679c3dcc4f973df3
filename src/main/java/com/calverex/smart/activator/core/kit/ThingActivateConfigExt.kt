package com.calverex.smart.activator.core.kit

import com.calverex.smart.activator.core.kit.active.chains.AbsInterceptor
import com.calverex.smart.activator.core.kit.active.chains.IRequest
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import java.util.concurrent.ConcurrentHashMap

/**
 * Extra interceptor chains that a module puts before the activation of a mode (the fitment
 * device-group lock, say). start() runs the chain registered for the builder's mode.
 */
object ThingActivateConfigExt {

    private val chains = ConcurrentHashMap<ThingDeviceActiveModeEnum, List<AbsInterceptor>>()

    /** The interceptors run in the given order; a later registration for the mode replaces it. */
    @JvmStatic
    fun registerChain(mode: ThingDeviceActiveModeEnum, vararg interceptors: AbsInterceptor) {
        val list = interceptors.toList()
        for (i in 0 until list.size - 1) {
            list[i].next = list[i + 1]
        }
        chains[mode] = list
    }

    @JvmStatic
    fun unRegisterChain(mode: ThingDeviceActiveModeEnum) {
        chains.remove(mode)
    }

    @JvmStatic
    fun getChain(mode: ThingDeviceActiveModeEnum): List<AbsInterceptor> = chains[mode] ?: emptyList()

    /** Runs the chain of the builder's mode; false when no chain is registered for the mode. */
    @JvmStatic
    fun start(builder: ThingDeviceActiveBuilder): Boolean {
        val list = chains[builder.activeMode] ?: return false
        if (list.isEmpty()) return false
        list.first().intercept(object : IRequest {
            override fun getBuilder(): ThingDeviceActiveBuilder = builder
        })
        return true
    }
}
