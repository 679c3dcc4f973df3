/*
 * Process-wide entry point that forwards activation requests to the NonenetActivatorService found
 * through MicroServiceManager. The lookup runs lazily on first use and its result is then cached.
 * Every public method ends in the service's startActivation or showActivatorTip.
 */
package com.calverex.fitment.activator.nonenet.api

import android.content.Context
import com.calverex.fitment.activator.nonenet.api.core.INonenetActivator
import com.calverex.fitment.activator.nonenet.api.core.NonenetActivatorService
import com.calverex.smart.api.service.MicroServiceManager

object NonenetActivator : INonenetActivator {
    private val lazyActivator = lazy {
        // If the lookup returns null, the non-null cast throws on the first call; lazy caches only
        // a successful result, so later calls repeat the lookup.
        MicroServiceManager.getInstance().findServiceByInterface(NonenetActivatorService::class.java.name) as NonenetActivatorService
    }

    private fun getActivatorService(): NonenetActivatorService {
        return lazyActivator.value
    }

    override fun showActivatorTip(context: Context, fDevId: String) {
        getActivatorService().showActivatorTip(context, fDevId)
    }

    override fun startActivation(
        context: Context,
        subFDevId: String,
        gatewayFDevId: String,
        isInstallCode: Boolean,
    ) {
        getActivatorService().startActivation(context, subFDevId, gatewayFDevId, isInstallCode)
    }

    /**
     * Activation for standard product
     */
    fun activateSubDevice(context: Context, subFDevId: String, gatewayFDevId: String) {
        // Goes through startActivation with isInstallCode set to false.
        startActivation(context, subFDevId, gatewayFDevId, false)
    }

    /**
     * Activation for installation code product
     */
    fun activateInstallCode(context: Context, subFDevId: String, gatewayFDevId: String) {
        // Calls the service directly with isInstallCode set to true.
        getActivatorService().startActivation(context, subFDevId, gatewayFDevId, true)
    }
}
