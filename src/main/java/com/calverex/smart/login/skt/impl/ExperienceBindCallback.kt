/*
 * Receives the result of binding experience data for ThingDefaultAnonymousApi. After a successful
 * bind it refreshes user info, and ExperienceBindUpdateCallback then reports to the caller. A bind
 * error goes straight to the callback as a ThingLoginSdkException. Both paths stop silently once
 * the api is cancelled.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.android.user.api.IBooleanCallback
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException
import com.calverex.smart.login.skt.proxy.UserProxy
import com.calverex.smart.sdk.api.IThingUser

class ExperienceBindCallback : IBooleanCallback {
    lateinit var api: ThingDefaultAnonymousApi
    var callback: ILoginSdkCallback<Any>? = null

    override fun onSuccess() {
        if (api.cancelled.get()) return
        // If getUser() returns null, the refresh is skipped and no result is reported.
        val user: IThingUser? = UserProxy.getInstance().getUser()
        user?.updateUserInfo(ExperienceBindUpdateCallback(api, callback))
    }

    override fun onError(code: String?, error: String?) {
        if (api.cancelled.get()) return
        callback?.onError(ThingLoginSdkException(code, error))
    }
}
