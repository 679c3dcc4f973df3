/*
 * Bridges the SDK's callback interface to coroutines. Each callback resumes the waiting
 * continuation with a ThingResult: a Failure holding the code and message, or a Success holding
 * the value.
 */
package com.calverex.smart.fitment.network.domain.service

import com.calverex.fitmentsdk.free.api.call.ResultCall
import com.calverex.smart.fitment.network.domain.bean.ThingResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CoroutineResponseParser<T>(private val continuation: Continuation<ThingResult<T>>) :
    ResultCall<T> {

    /**
     * A continuation may be resumed only once, so each parser must get exactly one callback,
     * either error or success.
     */
    override fun onError(errorMessage: String, errorCode: String) {
        // Failure takes the code before the message, which is the reverse of this callback's
        // parameter order.
        continuation.resume(ThingResult.Failure(errorCode, errorMessage))
    }

    override fun onSuccess(result: T) {
        continuation.resume(ThingResult.Success(result))
    }

    companion object {
        fun <T> create(continuation: Continuation<ThingResult<T>>): CoroutineResponseParser<T> =
            CoroutineResponseParser(continuation)
    }
}
