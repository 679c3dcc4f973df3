package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.action.SMSServiceInfo

class SmsInfoCallbackListener : Business.ResultListener<SMSServiceInfo> {
    /**
     * Null until assigned; replies arriving earlier are lost.
     */
    var callback: IResultCallback<SMSServiceInfo?>? = null
    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: SMSServiceInfo?,
        apiName: String?
    ) {
        // Code and message are null when bizResponse is absent.
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(
        bizResponse: BusinessResponse?,
        bizResult: SMSServiceInfo?,
        apiName: String?
    ) {
        // bizResult is forwarded unchecked and may be null on success.
        callback?.onSuccess(bizResult)
    }
}
