/*
 * Passes the result of sending a bind-account verify code to the SDK callback. If the owning
 * ThingDefaultAuthCodeApi was cancelled, both success and error are dropped.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException
import com.calverex.smart.sdk.api.IResultCallback

class SendBindAccountVerifyCodeCallback : IResultCallback {
    /**
     * Must be assigned before the request is sent; reading it unset throws.
     */
    lateinit var api: ThingDefaultAuthCodeApi
    var callback: ILoginSdkCallback<Any>? = null

    override fun onSuccess() {
        if (api.cancelled.get()) return
        callback?.onSuccess(Any())
    }

    override fun onError(code: String?, error: String?) {
        if (api.cancelled.get()) return
        callback?.onError(ThingLoginSdkException(code, error))
    }
}
