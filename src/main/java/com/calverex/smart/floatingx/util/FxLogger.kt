package com.calverex.smart.floatingx.util

import android.util.Log

/**
 * Log of one floating window, under its tag; silent unless enabled.
 */
class FxLogger(private val tag: String, private val enabled: Boolean) {

    fun debug(message: String) {
        if (enabled) Log.d(tag, message)
    }
}
