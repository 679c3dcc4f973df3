package com.zenlanex.smart.gzlminiapp.arch

import android.os.Handler
import android.os.Looper

/**
 * A TaskScheduler on a Looper's thread (the main thread unless another looper is given).
 */
class LooperTaskScheduler @JvmOverloads constructor(
    private val looper: Looper = Looper.getMainLooper()
) : TaskScheduler {

    private val handler = Handler(looper)

    override fun isOnSchedulerThread(): Boolean = Looper.myLooper() == looper

    override fun post(block: () -> Unit) {
        if (isOnSchedulerThread()) {
            block()
        } else {
            postLater(block)
        }
    }

    override fun postLater(block: () -> Unit) {
        handler.post(block)
    }
}
