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
        bizResponse: BusinessResponse?,
        bizResult: ServiceLeftTime?,
        apiName: String?
    ) {
        // A null bizResponse reaches the caller as a null code and message.
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(
        bizResponse: BusinessResponse?,
        bizResult: ServiceLeftTime?,
        apiName: String?
    ) {
        // A null bizResult is forwarded, so callers must check it.
        callback?.onSuccess(bizResult)
    }
}
