/*
 * Handles the result of a login call for ThingDefaultCmccLoginApi. An error goes straight to the
 * caller. A success first starts the notice request and passes the user to
 * CmccLoginSuccessCallback.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.android.user.api.ILoginCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException

class CmccLoginCallback(
    private val api: ThingDefaultCmccLoginApi,
    private val callback: ILoginSdkCallback<User>?,
) : ILoginCallback {
    override fun onError(code: String?, error: String?) {
        if (api.cancelled.get()) return
        callback?.onError(ThingLoginSdkException(code, error))
    }

    override fun onSuccess(user: User?) {
        if (api.cancelled.get()) return
        // The caller learns of the success only after the notice request finishes, whatever its
        // outcome.
        api.queryDeductionNotice(CmccLoginSuccessCallback(api, callback, user))
    }
}
