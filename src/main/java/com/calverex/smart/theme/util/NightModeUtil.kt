package com.calverex.smart.theme.util

import android.content.res.Configuration
import com.calverex.stencil.app.Wgine

/**
 * Night mode of the system.
 */
object NightModeUtil {

    /** Whether the system shows the night (dark) theme. */
    fun isSystemNightMode(): Boolean {
        val context = Wgine.getAppContext() ?: return false
        return context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
    }
}
