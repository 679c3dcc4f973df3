/*
 * Adapts the banner-list callback to a coroutine continuation, resuming it once with the result or
 * with an exception.
 */
package com.calverex.smart.scene.repository.repository

import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.ext.BannerList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class GuideBannerAllCallback(private val continuation: Continuation<BannerList?>) :
    IResultCallback<BannerList> {
    /**
     * Null is passed through unchanged, unlike the support-security callback, which defaults to
     * false.
     */
    override fun onSuccess(result: BannerList?) = continuation.resume(result)
    /**
     * The error code is discarded and only the message is kept, which may itself be null.
     */
    override fun onError(errorCode: String?, errorMessage: String?) =
        continuation.resumeWithException(Exception(errorMessage))
}
