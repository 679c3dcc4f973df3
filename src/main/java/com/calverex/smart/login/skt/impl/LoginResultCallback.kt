/*
 * Maps a user login result to the SDK callback: success discards the User and reports Any(), and
 * an error becomes a ThingLoginSdkException. CheckCodeWithUserNameCallback uses it, and it checks
 * no cancel flag.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.android.user.api.ILoginCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException

class LoginResultCallback(
    private val callback: ILoginSdkCallback<Any>?
) : ILoginCallback {

    override fun onSuccess(user: User?) {
        callback?.onSuccess(Any())
    }

    override fun onError(code: String?, error: String?) {
        callback?.onError(ThingLoginSdkException(code, error))
    }
}
