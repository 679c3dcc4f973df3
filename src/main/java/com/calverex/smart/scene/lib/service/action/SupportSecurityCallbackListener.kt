package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback

/**
 * Passes the security-support answer to the callback it was made with.
 */
class SupportSecurityCallbackListener(private val callback: IResultCallback<Boolean?>?) :
    Business.ResultListener<Boolean> {
    override fun onFailure(p0: BusinessResponse?, p1: Boolean?, p2: String?) {
        callback?.onError(p0?.errorCode, p0?.errorMsg)
    }

    override fun onSuccess(p0: BusinessResponse?, p1: Boolean?, p2: String?) {
        callback?.onSuccess(p1)
    }
}
