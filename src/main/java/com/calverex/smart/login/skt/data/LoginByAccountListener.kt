/*
 * Passes the outcome of a login request to an optional callback. On success the user is first
 * handed to the SDK's user instance through loginSuccess and then to the callback. On failure the
 * response's error code and message are wrapped in a ThingLoginSdkException. LoginByMobileListener
 * adds nothing, so mobile logins take the same path.
 */
package com.calverex.smart.login.skt.data

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException

/**
 * A password login's answer: the session opens with the user, then the caller hears it.
 */
open class LoginByEmailListener(var callback: ILoginSdkCallback<User?>?) : Business.ResultListener<User> {
    override fun onFailure(bizResponse: BusinessResponse?, bizResult: User?, apiName: String?) {
        // A null response still yields an exception, with a null code and message.
        callback?.onError(ThingLoginSdkException(bizResponse?.errorCode, bizResponse?.errorMsg))
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: User?, apiName: String?) {
        // This runs even when callback is null, so the login is recorded whether or not anyone
        // listens.
        ThingHomeSdk.getUserInstance().loginSuccess(bizResult)
        callback?.onSuccess(bizResult)
    }
}

/**
 * Only the name differs from the email listener; both success and failure handling are inherited
 * unchanged.
 */
class LoginByMobileListener(callback: ILoginSdkCallback<User?>?) : LoginByEmailListener(callback)
