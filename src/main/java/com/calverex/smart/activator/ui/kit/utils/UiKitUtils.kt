@file:JvmName("MainThreadKt")

package com.calverex.smart.activator.ui.kit.utils

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs the action on the main thread: at once when already there, else posted. */
fun runOnMainThread(action: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        action()
    } else {
        mainHandler.post(action)
    }
}

/** Same as [runOnMainThread]. */
fun c(action: () -> Unit) = runOnMainThread(action)
