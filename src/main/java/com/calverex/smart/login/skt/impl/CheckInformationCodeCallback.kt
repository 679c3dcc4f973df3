/*
 * Relays a code check result to the SDK callback, success as a bare Any() and failure as a
 * ThingLoginSdkException; it checks no cancel flag.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException
import com.calverex.smart.sdk.api.IResultCallback

class CheckInformationCodeCallback : IResultCallback {
    var callback: ILoginSdkCallback<Any>? = null

    override fun onSuccess() {
        callback?.onSuccess(Any())
    }

    override fun onError(code: String?, error: String?) {
        callback?.onError(ThingLoginSdkException(code, error))
    }
}
