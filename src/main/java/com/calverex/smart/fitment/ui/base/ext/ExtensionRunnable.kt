package com.calverex.smart.fitment.ui.base.ext

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

/**
 * Resumes the continuation with the result of block, or with the exception it throws.
 */
internal class ExtensionRunnable : Runnable {

    lateinit var continuation: Continuation<Any?>

    lateinit var block: () -> Any?

    override fun run() {
        // Runs on the handler's thread; an Exception from block resumes the caller with it, and
        // Errors are not caught.
        try {
            continuation.resumeWith(Result.success(block()))
        } catch (e: Exception) {
            continuation.resumeWithException(e)
        }
    }
}
