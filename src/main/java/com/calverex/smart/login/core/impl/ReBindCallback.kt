/*
 * Account-rebind callback. On success it drops the result and triggers a user-info refresh,
 * passing the caller's callback to ReBindUpdateUserInfoCallback instead of calling it directly;
 * errors go straight through.
 */
package com.calverex.smart.login.core.impl

import com.calverex.smart.login.core.proxy.UserProxy
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException

/**
 * 重新绑定账户回调
 *
 * <p>
 * 成功后更新用户信息
 * </p>
 *
 */
internal class ReBindCallback : ILoginSdkCallback<Any> {

    var callback: ILoginSdkCallback<Any>? = null

    override fun onSuccess(result: Any?) {
        UserProxy.getUserManager()?.updateUserInfo(ReBindUpdateUserInfoCallback(callback))
    }

    override fun onError(e: ThingLoginSdkException) {
        callback?.onError(e)
    }
}
