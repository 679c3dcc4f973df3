package com.calverex.smart.activator.core.kit.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs onTimeout on the main thread after the given seconds, unless cancelled first.
 */
class CountdownTimer(private val seconds: Int, private val onTimeout: () -> Unit) {

    private val handler = Handler(Looper.getMainLooper())
    private val task = Runnable { onTimeout() }

    fun start() {
        handler.removeCallbacks(task)
        handler.postDelayed(task, seconds * 1000L)
    }

    fun cancel() {
        handler.removeCallbacks(task)
    }
}
