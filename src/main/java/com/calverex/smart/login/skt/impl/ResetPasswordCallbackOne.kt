/*
 * Relays a password-reset outcome to an ILoginSdkCallback unless the owning
 * ThingDefaultPasswordApi has been destroyed by the time the result arrives; api must be assigned
 * first, or the flag lookup throws.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.android.user.api.IResetPasswordCallback
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException

/**
 * 重置密码 API回调处理
 *
 * @see ThingDefaultPasswordApi
 */
internal class ResetPasswordCallbackOne : IResetPasswordCallback {

    /**
     * 结果回调函数
     */
    var callback: ILoginSdkCallback<Any>? = null

    /**
     * 所属API实例，可以确认API实例是否被销毁
     * @see ThingDefaultPasswordApi
     */
    lateinit var api: ThingDefaultPasswordApi

    /**
     * The reset result carries no data, so success is reported with a fresh Any() placeholder.
     */
    override fun onSuccess() {
        if (ThingDefaultPasswordApi.getDestroyedFlag(api).get()) return
        callback?.onSuccess(Any())
    }

    override fun onError(code: String?, error: String?) {
        if (ThingDefaultPasswordApi.getDestroyedFlag(api).get()) return
        (callback)?.onError(ThingLoginSdkException(code, error))
    }

}
