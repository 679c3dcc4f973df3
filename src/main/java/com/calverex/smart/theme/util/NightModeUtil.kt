package com.calverex.smart.theme.util

import android.content.res.Configuration
import com.calverex.smart.api.MicroContext

/** Whether the system (not the app) is in night mode. */
object NightModeUtil {
    fun isSystemNightMode(): Boolean {
        val mode = MicroContext.getApplication().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return mode == Configuration.UI_MODE_NIGHT_YES
    }
}
