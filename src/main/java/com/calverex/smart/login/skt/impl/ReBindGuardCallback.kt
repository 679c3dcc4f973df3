/*
 * Relays a result-only outcome to the login SDK callback for ThingDefaultBindApi. Errors become
 * ThingLoginSdkException and success a placeholder object. Both outcomes are suppressed once the
 * API's cancelled flag is set.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException
import com.calverex.smart.sdk.api.IResultCallback

class ReBindGuardCallback(
    private val api: ThingDefaultBindApi,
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
