/*
 * Turns a network business response into a Boolean for the login SDK callback. A failure carries
 * the response's error code and message, and a success reports the bean's supportHotKeyLogon flag.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException
import com.calverex.smart.login.skt.bean.CmccSupportBean

class CheckSupportCmccLoginCallback(private val callback: ILoginSdkCallback<Boolean>?) : Business.ResultListener<CmccSupportBean> {
    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: CmccSupportBean?,
        apiName: String?
    ) {
        // A null response still produces an exception, with a null code and message.
        callback?.onError(ThingLoginSdkException(bizResponse?.errorCode, bizResponse?.errorMsg))
    }

    override fun onSuccess(
        bizResponse: BusinessResponse?,
        bizResult: CmccSupportBean?,
        apiName: String?
    ) {
        // A missing bean or a null flag reports false, never null.
        callback?.onSuccess(bizResult?.supportHotKeyLogon ?: false)
    }
}
