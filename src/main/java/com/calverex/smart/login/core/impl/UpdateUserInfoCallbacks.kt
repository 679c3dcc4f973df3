package com.calverex.smart.login.core.impl

import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.sdk.api.IResultCallback

/**
 * The user info refresh after a bind: the bind already succeeded, so the caller hears success
 * either way.
 */
internal open class BindUpdateUserInfoCallback(private val callback: ILoginSdkCallback<Any>?) : IResultCallback {
    override fun onSuccess() {
        callback?.onSuccess(Any())
    }

    override fun onError(code: String?, error: String?) {
        callback?.onSuccess(Any())
    }
}

internal class ReBindUpdateUserInfoCallback(callback: ILoginSdkCallback<Any>?) : BindUpdateUserInfoCallback(callback)
