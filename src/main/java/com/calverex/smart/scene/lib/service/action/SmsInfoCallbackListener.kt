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
        p0: BusinessResponse?,
        p1: SMSServiceInfo?,
        p2: String?
    ) {
        // Code and message are null when p0 is absent.
        callback?.onError(p0?.errorCode, p0?.errorMsg)
    }

    override fun onSuccess(
        p0: BusinessResponse?,
        p1: SMSServiceInfo?,
        p2: String?
    ) {
        // p1 is forwarded unchecked and may be null on success.
        callback?.onSuccess(p1)
    }
}
