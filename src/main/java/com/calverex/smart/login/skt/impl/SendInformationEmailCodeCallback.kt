/*
 * Forwards the result of sending a safety email code, as Any() on success or a
 * ThingLoginSdkException on error. It keeps no api reference, so cancel() does not suppress it.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException
import com.calverex.smart.sdk.api.IResultCallback

class SendInformationEmailCodeCallback : IResultCallback {
    var callback: ILoginSdkCallback<Any>? = null

    override fun onSuccess() {
        callback?.onSuccess(Any())
    }

    override fun onError(code: String?, error: String?) {
        callback?.onError(ThingLoginSdkException(code, error))
    }
}
