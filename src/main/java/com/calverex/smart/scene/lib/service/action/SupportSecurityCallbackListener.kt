/*
 * Forwards a Boolean cloud reply to an IResultCallback. A null callback makes both paths do
 * nothing. On failure, the error code and message come from the response and are null when it is
 * null.
 */
package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback

/**
 * Passes the security-support answer to the callback it was made with.
 */
class SupportSecurityCallbackListener(private val callback: IResultCallback<Boolean?>?) :
    Business.ResultListener<Boolean> {
    override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
        callback?.onSuccess(bizResult)
    }
}
