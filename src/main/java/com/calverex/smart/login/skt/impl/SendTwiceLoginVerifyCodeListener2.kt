/*
 * Converts a network LoginCodeBean result into the SDK callback. Failure wraps the response's
 * error code and message in a ThingLoginSdkException. Success builds a TwiceLoginResponseEntity
 * from the bean's country code, mobile and email.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.entity.TwiceLoginResponseEntity
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException
import com.calverex.smart.login.skt.bean.LoginCodeBean

class SendTwiceLoginVerifyCodeListener2 : Business.ResultListener<LoginCodeBean> {
    var callback: ILoginSdkCallback<TwiceLoginResponseEntity>? = null

    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: LoginCodeBean?,
        apiName: String?
    ) {
        // With a null bizResponse, the exception gets null code and message.
        callback?.onError(ThingLoginSdkException(bizResponse?.errorCode, bizResponse?.errorMsg))
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: LoginCodeBean?, apiName: String?) {
        // If bizResult is null, every field of the entity is null, but success is still reported.
        callback?.onSuccess(
            TwiceLoginResponseEntity(
                bizResult?.countryCode,
                bizResult?.mobile,
                bizResult?.email
            )
        )
    }

}
