/*
 * Adapts a result-only callback to the login SDK callback for ThingDefaultBindApi. Once that API's
 * cancelled flag is set, both outcomes are dropped and nothing reaches the caller.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException
import com.calverex.smart.sdk.api.IResultCallback

class BindGuardCallback(
    private val api: ThingDefaultBindApi,
    private val callback: ILoginSdkCallback<Any>?,
) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        // Checking the flag on each outcome means a result that arrives after cancellation is
        // dropped rather than delivered.
        if (api.cancelled.get()) return
        callback?.onError(ThingLoginSdkException(code, error))
    }

    override fun onSuccess() {
        if (api.cancelled.get()) return
        callback?.onSuccess(Any())
    }
}
