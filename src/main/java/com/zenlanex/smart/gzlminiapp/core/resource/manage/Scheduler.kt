package com.zenlanex.smart.gzlminiapp.core.resource.manage

import android.os.Handler
import android.os.Looper

/**
 * Where resource jobs run their steps and callbacks.
 */
fun interface Scheduler {
    fun execute(block: () -> Unit)

    companion object {
        /** Queues the blocks on the main looper. */
        val MAIN: Scheduler = object : Scheduler {
            private val handler = Handler(Looper.getMainLooper())
            override fun execute(block: () -> Unit) {
                handler.post(block)
            }
        }
    }
}
