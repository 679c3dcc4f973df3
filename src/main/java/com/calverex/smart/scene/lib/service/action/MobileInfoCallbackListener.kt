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
        p0: BusinessResponse?,
        p1: VoiceServiceInfo?,
        p2: String?
    ) {
        // Only p0's code and message reach the caller; p1 and p2 are ignored.
        callback?.onError(p0?.errorCode, p0?.errorMsg)
    }

    override fun onSuccess(
        p0: BusinessResponse?,
        p1: VoiceServiceInfo?,
        p2: String?
    ) {
        // A null p1 is passed on, so success does not guarantee data.
        callback?.onSuccess(p1)
    }
}
