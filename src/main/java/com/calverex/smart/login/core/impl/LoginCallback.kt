/*
 * Login result hook. It applies the temperature unit from the returned user through
 * TemperatureProxy before forwarding that same user, so the unit is already set when the caller
 * hears of success; errors are forwarded unchanged.
 */
package com.calverex.smart.login.core.impl

import com.calverex.smart.android.user.bean.User
import com.calverex.smart.login.core.proxy.TemperatureProxy
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException

internal class LoginCallback : ILoginSdkCallback<User> {

    var callback: ILoginSdkCallback<User>? = null

    override fun onSuccess(result: User?) {
        TemperatureProxy.applyTemperatureUnit(result)
        callback?.onSuccess(result)
    }

    override fun onError(e: ThingLoginSdkException) {
        callback?.onError(e)
    }
}
