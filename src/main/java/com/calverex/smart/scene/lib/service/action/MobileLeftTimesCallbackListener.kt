package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.action.ServiceLeftTime

class MobileLeftTimesCallbackListener : Business.ResultListener<ServiceLeftTime> {
    var callback: IResultCallback<ServiceLeftTime?>? = null
    override fun onFailure(
        p0: BusinessResponse?,
        p1: ServiceLeftTime?,
        p2: String?
    ) {
        callback?.onError(p0?.errorCode, p0?.errorMsg)
    }

    override fun onSuccess(
        p0: BusinessResponse?,
        p1: ServiceLeftTime?,
        p2: String?
    ) {
        callback?.onSuccess(p1)
    }
}
