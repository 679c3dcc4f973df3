/*
 * Converts an IResultCallback outcome for the SDK callback: success becomes Any(), and an error's
 * code and message become a ThingLoginSdkException. No cancel flag is consulted.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException
import com.calverex.smart.sdk.api.IResultCallback

class SendInformationEmailCodeCallback2 : IResultCallback {
    var callback: ILoginSdkCallback<Any>? = null

    override fun onSuccess() {
        callback?.onSuccess(Any())
    }

    override fun onError(code: String?, error: String?) {
        callback?.onError(ThingLoginSdkException(code, error))
    }
}
