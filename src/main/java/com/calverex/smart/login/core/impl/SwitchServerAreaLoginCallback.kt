/*
 * Login callback used when switching server area. It passes the returned user to
 * TemperatureProxy.applyTemperatureUnit first, then forwards the same result to the wrapped
 * callback; errors are relayed unchanged.
 */
package com.calverex.smart.login.core.impl

import com.calverex.smart.android.user.bean.User
import com.calverex.smart.login.core.proxy.TemperatureProxy
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException

internal class SwitchServerAreaLoginCallback : ILoginSdkCallback<User> {

    var callback: ILoginSdkCallback<User>? = null

    override fun onSuccess(result: User?) {
        TemperatureProxy.applyTemperatureUnit(result)
        callback?.onSuccess(result)
    }

    override fun onError(e: ThingLoginSdkException) {
        callback?.onError(e)
    }
}
