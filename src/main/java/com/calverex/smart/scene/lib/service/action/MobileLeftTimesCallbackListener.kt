/*
 * Turns a ServiceLeftTime response into IResultCallback calls, forwarding only the error code and
 * message on failure and the result unchanged on success.
 */
package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.action.ServiceLeftTime

class MobileLeftTimesCallbackListener : Business.ResultListener<ServiceLeftTime> {
    /**
     * Responses are dropped while this is null.
     */
    var callback: IResultCallback<ServiceLeftTime?>? = null
    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: ServiceLeftTime?,
        apiName: String?
    ) {
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(
        bizResponse: BusinessResponse?,
        bizResult: ServiceLeftTime?,
        apiName: String?
    ) {
        // A null bizResult is still reported as success.
        callback?.onSuccess(bizResult)
    }
}
