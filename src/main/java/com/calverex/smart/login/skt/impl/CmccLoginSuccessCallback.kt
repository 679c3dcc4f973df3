/*
 * Ends the CMCC login flow after the notice request by reporting the stored user, which may be
 * null. It stays silent if the login API was cancelled in the meantime.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.android.user.bean.User
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException

class CmccLoginSuccessCallback(
    private val api: ThingDefaultCmccLoginApi,
    private val callback: ILoginSdkCallback<User>?,
    private val user: User?,
) : ILoginSdkCallback<Any> {
    // The login itself already succeeded; a failed notice still reports the user.
    override fun onError(e: ThingLoginSdkException) {
        // The flag is checked again because it may have been set while the notice request was in
        // flight.
        if (api.cancelled.get()) return
        callback?.onSuccess(user)
    }

    override fun onSuccess(success: Any?) {
        if (api.cancelled.get()) return
        callback?.onSuccess(user)
    }
}
