package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.action.LinkLightScene

class LinkShowLightSceneCallbackListener : Business.ResultListener<ArrayList<LinkLightScene>> {
    /**
     * Unlike the other list listeners, the caller receives the ArrayList type itself.
     */
    var callback: IResultCallback<ArrayList<LinkLightScene>?>? = null
    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: ArrayList<LinkLightScene>?,
        apiName: String?
    ) {
        // A missing bizResponse yields a null code and message rather than an exception.
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(
        bizResponse: BusinessResponse?,
        bizResult: ArrayList<LinkLightScene>?,
        apiName: String?
    ) {
        // bizResult is handed over as received, null included.
        callback?.onSuccess(bizResult)
    }
}
