/*
 * Turns the action service's Boolean callback into one resume of a suspended coroutine, either
 * with the value or with an exception.
 */
package com.calverex.smart.scene.repository.repository

import com.calverex.smart.scene.api.IResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ActionSupportSecurityCallback(private val continuation: Continuation<Boolean>) :
    IResultCallback<Boolean> {
    /**
     * A null result resumes with false, so the awaiting caller always gets a non-null Boolean.
     */
    override fun onSuccess(result: Boolean?) = continuation.resume(result ?: false)
    /**
     * Only errorMessage reaches the exception; errorCode is dropped.
     */
    override fun onError(errorCode: String?, errorMessage: String?) =
        continuation.resumeWithException(Exception(errorMessage))
}
