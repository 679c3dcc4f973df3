package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.action.ServiceLeftTime

class SmsLeftTimesCallbackListener : Business.ResultListener<ServiceLeftTime> {
    /**
     * Replies are dropped while this is null, so set it before the request completes.
     */
    var callback: IResultCallback<ServiceLeftTime?>? = null
    override fun onFailure(
        p0: BusinessResponse?,
        p1: ServiceLeftTime?,
        p2: String?
    ) {
        // A null p0 reaches the caller as a null code and message.
        callback?.onError(p0?.errorCode, p0?.errorMsg)
    }

    override fun onSuccess(
        p0: BusinessResponse?,
        p1: ServiceLeftTime?,
        p2: String?
    ) {
        // A null p1 is forwarded, so callers must check it.
        callback?.onSuccess(p1)
    }
}
