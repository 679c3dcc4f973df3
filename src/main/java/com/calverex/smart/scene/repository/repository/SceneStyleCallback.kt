/*
 * Turns the scene-style callback into a single resume of a suspended coroutine.
 */
package com.calverex.smart.scene.repository.repository

import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.edit.SceneStyle
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class SceneStyleCallback(private val continuation: Continuation<SceneStyle?>) :
    IResultCallback<SceneStyle> {
    /**
     * A missing style resumes with null, so the awaiting caller must handle its absence.
     */
    override fun onSuccess(result: SceneStyle?) = continuation.resume(result)
    /**
     * Failures resume with a plain Exception built from errorMessage alone. A second callback
     * would throw, because a continuation resumes only once.
     */
    override fun onError(errorCode: String?, errorMessage: String?) =
        continuation.resumeWithException(Exception(errorMessage))
}
