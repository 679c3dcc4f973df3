/*
 * Extensions for LiveData casting, dp-to-pixel conversion with the system display density, and a
 * suspending Handler helper that runs a block after a delay through ExtensionRunnable and resumes
 * the caller with its result.
 */
package com.calverex.smart.fitment.ui.base.ext

import android.content.res.Resources
import android.os.Handler
import android.os.Message
import android.util.TypedValue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlin.coroutines.Continuation

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Works only when the receiver really is a MutableLiveData; otherwise the cast throws
 * ClassCastException.
 */
fun <T> LiveData<T>.toMutableLiveData(): MutableLiveData<T> {
    return this as MutableLiveData<T>
}

/**
 * dp转px
 */
fun Int.dpToPx(): Float {
    val scale = Resources.getSystem().displayMetrics.density
    // Adds 0.5 without truncating, so 10 dp at density 2.0 returns 20.5.
    return this * scale + 0.5f
}

fun Float.floatDpToPx(): Float {
    return Resources.getSystem().run {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this@floatDpToPx,
            displayMetrics,
        )
    }
}

fun Int.intDpToPx(): Float = this.toFloat().floatDpToPx()


suspend fun <T> Handler.postDelayedAndAwait(
    delayMillis: Long,
    block: () -> T
): T =
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { removeCallbacksAndMessages(continuation) }
        val message = Message.obtain(this, ExtensionRunnable().apply {
            this.continuation = continuation as Continuation<Any?>
            this.block = block
        })
        // The continuation also serves as the message token, so the cancellation handler's
        // removeCallbacksAndMessages drops this pending message.
        message.obj = continuation
        sendMessageDelayed(message, delayMillis)
    }
