package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.action.ServiceInfo

class AddServiceAllCallbackListener : Business.ResultListener<ArrayList<ServiceInfo>> {
    /**
     * Null by default, so a reply arriving before this is set is lost.
     */
    var callback: IResultCallback<List<ServiceInfo?>?>? = null
    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: ArrayList<ServiceInfo>?,
        apiName: String?
    ) {
        // The failure body bizResult is ignored; bizResponse null makes both code and message null.
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(
        bizResponse: BusinessResponse?,
        bizResult: ArrayList<ServiceInfo>?,
        apiName: String?
    ) {
        // The caller must handle a null list here, as bizResult is forwarded unchecked.
        callback?.onSuccess(bizResult)
    }
}
