/*
 * Forwards a registration result to an ILoginSdkCallback only while the owning
 * ThingDefaultRegisterApi is not destroyed; the flag is read when the result arrives, so a request
 * started before onDestroy is silently dropped.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.android.user.api.IRegisterCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException

/**
 * 注册 API 回调处理
 *
 * @see ThingDefaultRegisterApi
 */
internal class RegisterCallback : IRegisterCallback {
    /**
     * 结果回调函数
     */
    var callback: ILoginSdkCallback<User>? = null
    /**
     * 回调所属API，可以检查API实例是否被销毁
     * @see ThingDefaultRegisterApi
     */
    lateinit var api: ThingDefaultRegisterApi

    override fun onSuccess(user: User) {
        if (ThingDefaultRegisterApi.getDestroyedFlag(api).get()) return
        callback?.onSuccess(user)
    }

    /**
     * The raw code and message are wrapped in ThingLoginSdkException.
     */
    override fun onError(code: String?, error: String?) {
        if (ThingDefaultRegisterApi.getDestroyedFlag(api).get()) return
        (callback)?.onError(ThingLoginSdkException(code, error))
    }
}
