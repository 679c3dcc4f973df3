/*
 * Turns the network result of sending a second-step login verify code into SDK callback calls. A
 * failure reports the BusinessResponse error code and message as a ThingLoginSdkException. A
 * success reports where the code went by copying country code, mobile and email from the
 * LoginCodeBean into a TwiceLoginResponseEntity.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.entity.TwiceLoginResponseEntity
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException
import com.calverex.smart.login.skt.bean.LoginCodeBean

class SendTwiceLoginVerifyCodeListener : Business.ResultListener<LoginCodeBean> {
    var callback: ILoginSdkCallback<TwiceLoginResponseEntity>? = null

    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: LoginCodeBean?,
        apiName: String?
    ) {
        // If bizResponse is null, both exception fields are null.
        callback?.onError(ThingLoginSdkException(bizResponse?.errorCode, bizResponse?.errorMsg))
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: LoginCodeBean?, apiName: String?) {
        // A null bizResult still yields an entity whose three fields are null.
        callback?.onSuccess(
            TwiceLoginResponseEntity(
                bizResult?.countryCode,
                bizResult?.mobile,
                bizResult?.email
            )
        )
    }

}
