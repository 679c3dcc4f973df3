/*
 * Delivers the outcome of ThingDefaultAnonymousApi.registerAnonymous. On success the registered
 * User is passed through unchanged; on error the code and message are wrapped in a
 * ThingLoginSdkException. Nothing is delivered once that api is cancelled.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.android.user.api.IRegisterCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException

class RegisterAnonymousCallback : IRegisterCallback {
    lateinit var api: ThingDefaultAnonymousApi
    var callback: ILoginSdkCallback<User>? = null

    override fun onSuccess(user: User) {
        if (api.cancelled.get()) return
        callback?.onSuccess(user)
    }

    override fun onError(code: String?, error: String?) {
        if (api.cancelled.get()) return
        callback?.onError(ThingLoginSdkException(code, error))
    }
}
