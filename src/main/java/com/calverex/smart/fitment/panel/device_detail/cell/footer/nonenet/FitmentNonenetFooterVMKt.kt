/*
 * Suspends until a message, sent after duration ms, runs block on the handler's thread, then
 * resumes with block's result or exception. The message's obj is the continuation, so cancellation
 * removes exactly that pending message.
 */
package com.calverex.smart.fitment.panel.device_detail.cell.footer.nonenet

import android.os.Handler
import android.os.Message
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 在 [duration] ms 后执行 [block]
 * @param duration Long
 * @param block () -> T
 * @return T
 */
suspend fun <T> Handler.awaitDelay(
    duration: Long, block: () -> T
) = suspendCancellableCoroutine<T> { continuation ->
    continuation.invokeOnCancellation { removeCallbacksAndMessages(continuation) }
    val message = Message.obtain(this) {
        try {
            continuation.resume(block())
        } catch (exception: Exception) {
            continuation.resumeWithException(exception)
        }
    }.apply { obj = continuation }
    sendMessageDelayed(message, duration)
}
