/*
 * Contract for local activation: show a tip for one device, or activate a sub-device through its
 * gateway.
 */
package com.calverex.fitment.activator.nonenet.api.core

import android.content.Context

interface INonenetActivator {
    fun showActivatorTip(context: Context, fDevId: String)

    fun startActivation(
        context: Context,
        subFDevId: String,
        gatewayFDevId: String,
        isInstallCode: Boolean,
    )
}
