package com.calverex.fitment.activator.nonenet.api.core

import android.content.Context

/**
 * Implemented by NonenetActivatorService, which subclasses supply as a MicroService.
 */
interface INonenetActivator {
    fun startActivator(context: Context, fDevId: String)

    fun startSubActivator(
        context: Context,
        subFDevId: String,
        gatewayFDevId: String,
        isInstallCode: Boolean,
    )
}
