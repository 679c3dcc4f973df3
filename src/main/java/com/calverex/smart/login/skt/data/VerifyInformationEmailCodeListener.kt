/*
 * Adapts a Boolean business listener to IResultCallback for verifying an email code. A failure
 * forwards the error code and message, and success calls onSuccess without the Boolean. A null
 * callback makes both do nothing.
 */
package com.calverex.smart.login.skt.data

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.sdk.api.IResultCallback

/**
 * verify email code
 *
 */
class VerifyInformationEmailCodeListener(var callback: IResultCallback?):
    Business.ResultListener<Boolean> {
    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: Boolean?,
        apiName: String?
    ) {
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(
        bizResponse: BusinessResponse?,
        bizResult: Boolean?,
        apiName: String?
    ) {
        callback?.onSuccess()
    }

}
