/*
 * Handles the result of a code check started by ThingDefaultAuthCodeApi.checkCodeWithUserName and
 * drops it if that api was cancelled. For auth type 2, a passed check is turned into a login,
 * whose outcome reaches the caller through LoginResultCallback. Any other type reports plain
 * success. Errors become ThingLoginSdkException.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.android.common.utils.ValidatorUtil
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.entity.AuthCodeRequestEntity
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException
import com.calverex.smart.login.skt.proxy.UserProxy
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingUser

class CheckCodeWithUserNameCallback : IResultCallback {

    /**
     * Holds the account, country code and code that the follow-up login reuses.
     */
    lateinit var request: AuthCodeRequestEntity
    var callback: ILoginSdkCallback<Any>? = null
    lateinit var api: ThingDefaultAuthCodeApi

    override fun onSuccess() {
        if (api.cancelled.get()) return
        // Auth type 2 logs the user in with the verified code right away.
        if (request.authType == 2) {
            // Once the login starts, cancel() no longer suppresses its result, because
            // LoginResultCallback checks no cancel flag.
            val loginCallback = LoginResultCallback(callback)
            // When isEmail is false for the account, the phone login is used; otherwise the
            // email-code login is used. If getUser() returns null, no login starts and the
            // callback is not invoked.
            if (!ValidatorUtil.isEmail(request.account)) {
                val user: IThingUser? = UserProxy.getInstance().getUser()
                user?.loginWithPhone(request.countryCode, request.account, request.code, loginCallback)
            } else {
                val user: IThingUser? = UserProxy.getInstance().getUser()
                user?.loginWithEmailCode(request.countryCode, request.account, request.code, loginCallback)
            }
        } else {
            callback?.onSuccess(Any())
        }
    }

    override fun onError(code: String?, error: String?) {
        if (api.cancelled.get()) return
        callback?.onError(ThingLoginSdkException(code, error))
    }

}
