package com.zenlanex.smart.gzlminiapp.smart_api.adapter

import android.util.Log

/**
 * Log levels of the mini-app container, each with its android.util.Log priority.
 */
enum class LogType(val priority: Int) {
    V(Log.VERBOSE),
    D(Log.DEBUG),
    I(Log.INFO),
    W(Log.WARN),
    E(Log.ERROR)
}
