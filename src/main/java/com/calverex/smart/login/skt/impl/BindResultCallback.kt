/*
 * Forwards a result-only outcome to the login SDK callback without any cancellation check. Errors
 * become ThingLoginSdkException, and success carries a bare placeholder object.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException
import com.calverex.smart.sdk.api.IResultCallback

class BindResultCallback(private val callback: ILoginSdkCallback<Any>?) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        callback?.onError(ThingLoginSdkException(code, error))
    }

    override fun onSuccess() {
        callback?.onSuccess(Any())
    }
}
