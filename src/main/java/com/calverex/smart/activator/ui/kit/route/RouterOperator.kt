package com.calverex.smart.activator.ui.kit.route

import android.content.Context
import android.os.Bundle
import com.calverex.smart.api.router.UrlRouter

/**
 * The activation pages' routes.
 */
object RouterOperator {

    /** The device-adding page in a given configuration mode (ConfigModeEnum type). */
    fun gotoConfigModePage(context: Context, configMode: Int) {
        val bundle = Bundle()
        bundle.putInt("config_mode", configMode)
        UrlRouter.execute(UrlRouter.makeBuilder(context, "config_device", bundle))
    }
}
