/*
 * Implements NonenetActivatorService by opening activation screens. It shows a tip screen for the
 * device, or, for installation-code activation, it opens LocalConfigDialogActivity with the device
 * and gateway ids passed as intent extras.
 */
package com.calverex.fitment.activator.nonenet

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.calverex.fitment.activator.nonenet.api.core.NonenetActivatorService
import com.calverex.fitment.activator.nonenet.ui.activity.LocalActivatorTipActivity
import com.calverex.fitment.activator.nonenet.ui.activity.LocalConfigDialogActivity
import com.calverex.smart.thingmodule_annotation.ThingService
import com.calverex.stencil.utils.ActivityUtils

@ThingService
class NonenetActivatorServiceImp : NonenetActivatorService() {
    override fun showActivatorTip(context: Context, fDevId: String) {
        LocalActivatorTipActivity.start(context, fDevId)
    }

    override fun startActivation(
        context: Context,
        fDevId: String,
        gatewayFDevId: String,
        isInstallCode: Boolean,
    ) {
        if (isInstallCode) {
            val intent = Intent(context, LocalConfigDialogActivity::class.java).apply {
                putExtra("extra_activator_fdevid", fDevId)
                putExtra("extra_activator_gateway_fdevid", gatewayFDevId)
                putExtra("extra_activator_type", "sub")
                putExtra("is_install_code", true)
            }
            // The context is cast to Activity, so this branch needs an Activity context; any other
            // Context throws ClassCastException here.
            ActivityUtils.e(context as Activity, intent, 0, true)
        } else {
            // Without an installation code, both ids and false go to the tip screen instead of the
            // dialog.
            LocalActivatorTipActivity.start(context, fDevId, gatewayFDevId, false)
        }
    }
}
