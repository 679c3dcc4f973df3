package com.calverex.smart.login.skt.impl

import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.sdk.api.IResultCallback

/**
 * Last step of experience bind. It reports the user info refresh unless the owning API was
 * cancelled.
 */
class ExperienceBindUpdateCallback(
    private val api: ThingDefaultAnonymousApi,
    private val callback: ILoginSdkCallback<Any>?,
) : IResultCallback {
    override fun onSuccess() {
        if (api.cancelled.get()) return
        callback?.onSuccess(Any())
    }

    override fun onError(code: String?, error: String?) {
        if (api.cancelled.get()) return
        // The bind itself already succeeded, so a failed user info refresh is still reported as success.
        callback?.onSuccess(Any())
    }
}
