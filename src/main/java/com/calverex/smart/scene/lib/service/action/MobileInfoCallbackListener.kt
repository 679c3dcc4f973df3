package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.action.VoiceServiceInfo

class MobileInfoCallbackListener : Business.ResultListener<VoiceServiceInfo> {
    /**
     * Must be assigned before the reply, otherwise the result is discarded.
     */
    var callback: IResultCallback<VoiceServiceInfo?>? = null
    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: VoiceServiceInfo?,
        apiName: String?
    ) {
        // Only bizResponse's code and message reach the caller; bizResult and apiName are ignored.
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(
        bizResponse: BusinessResponse?,
        bizResult: VoiceServiceInfo?,
        apiName: String?
    ) {
        // A null bizResult is passed on, so success does not guarantee data.
        callback?.onSuccess(bizResult)
    }
}
