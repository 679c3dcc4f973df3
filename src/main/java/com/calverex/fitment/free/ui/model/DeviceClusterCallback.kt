/*
 * Turns an SDK result callback into a coroutine resume so a suspended caller can continue with a
 * Boolean.
 */
package com.calverex.fitment.free.ui.model

import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 无论成功或失败都以 true 恢复协程。
 */
class DeviceClusterCallback(
    private val continuation: CancellableContinuation<Boolean>
) : IThingFitmentResultCallback<String> {
    override fun onSuccess(result: String?) {
        continuation.resume(true)
    }

    /**
     * The error code and message are dropped, so the caller sees the same value as on success.
     */
    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resume(true)
    }
}
