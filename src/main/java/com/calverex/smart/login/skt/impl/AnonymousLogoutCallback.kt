/*
 * Forwards the result of an anonymous logout to the SDK callback, unless the owning
 * ThingDefaultAnonymousApi has been cancelled.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.android.user.api.ILogoutCallback
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException

class AnonymousLogoutCallback : ILogoutCallback {
    /**
     * Must be set before either method runs, since both read its cancel flag; reading it unset
     * throws.
     */
    lateinit var api: ThingDefaultAnonymousApi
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
