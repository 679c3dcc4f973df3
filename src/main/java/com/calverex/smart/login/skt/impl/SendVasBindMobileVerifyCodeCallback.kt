/*
 * Reports the result of sending a VAS bind mobile verify code to the SDK callback, as Any() or as
 * a ThingLoginSdkException, without any cancel check.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException
import com.calverex.smart.sdk.api.IResultCallback

class SendVasBindMobileVerifyCodeCallback : IResultCallback {
    var callback: ILoginSdkCallback<Any>? = null

    override fun onSuccess() {
        callback?.onSuccess(Any())
    }

    override fun onError(code: String?, error: String?) {
        callback?.onError(ThingLoginSdkException(code, error))
    }
}
