/*
 * Relays the outcome of a logout call to the login SDK callback unless ThingDefaultLoginApi's
 * cancelled flag is set. Errors are wrapped in ThingLoginSdkException, and success carries a
 * placeholder object.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.android.user.api.ILogoutCallback
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException

class LogoutCallback(
    private val api: ThingDefaultLoginApi,
    private val callback: ILoginSdkCallback<Any>?,
) : ILogoutCallback {
    override fun onError(code: String?, error: String?) {
        if (api.cancelled.get()) return
        callback?.onError(ThingLoginSdkException(code, error))
    }

    override fun onSuccess() {
        if (api.cancelled.get()) return
        callback?.onSuccess(Any())
    }
}
