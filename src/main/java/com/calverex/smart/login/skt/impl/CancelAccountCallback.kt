/*
 * Relays a result-only outcome to the login SDK callback unless ThingDefaultLoginApi's cancelled
 * flag is set. The error code and message are wrapped in ThingLoginSdkException, and success is
 * reported with a placeholder object.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException
import com.calverex.smart.sdk.api.IResultCallback

class CancelAccountCallback(
    private val api: ThingDefaultLoginApi,
    private val callback: ILoginSdkCallback<Any>?,
) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        if (api.cancelled.get()) return
        callback?.onError(ThingLoginSdkException(code, error))
    }

    override fun onSuccess() {
        if (api.cancelled.get()) return
        callback?.onSuccess(Any())
    }
}
