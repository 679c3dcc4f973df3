/*
 * Adapts the business response of the notice request that ThingDefaultCmccLoginApi sends to the
 * login SDK callback. A failure carries the response's error code and message.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException
import com.calverex.smart.login.skt.bean.CmccDeductionNoticeBean

class CmccDeductionNoticeCallback(private val callback: ILoginSdkCallback<Any>?) : Business.ResultListener<CmccDeductionNoticeBean> {
    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: CmccDeductionNoticeBean?,
        apiName: String?
    ) {
        callback?.onError(ThingLoginSdkException(bizResponse?.errorCode, bizResponse?.errorMsg))
    }

    override fun onSuccess(
        bizResponse: BusinessResponse?,
        bizResult: CmccDeductionNoticeBean?,
        apiName: String?
    ) {
        // The returned bean is ignored, so a success carries only a placeholder object.
        // CmccLoginSuccessCallback treats it the same as a failure.
        callback?.onSuccess(Any())
    }
}
