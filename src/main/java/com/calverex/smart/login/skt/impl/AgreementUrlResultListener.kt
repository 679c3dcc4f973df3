/*
 * Adapts the network result listener for the privacy lookup to the login SDK's ILoginSdkCallback.
 * A failure becomes a ThingLoginSdkException that carries the response's error code and message. A
 * success copies the four URLs of the PrivacyWrapper into an AgreementEntity. The caller sets
 * callback before the request is issued; while it is null, results are dropped.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.entity.AgreementEntity
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException
import com.calverex.smart.login.skt.bean.PrivacyWrapper

class AgreementUrlResultListener : Business.ResultListener<PrivacyWrapper> {
    var callback: ILoginSdkCallback<AgreementEntity>? = null

    override fun onFailure(
        bizResponse: BusinessResponse?,
        bizResult: PrivacyWrapper?,
        apiName: String?
    ) {
        callback?.onError(ThingLoginSdkException(bizResponse?.errorCode, bizResponse?.errorMsg))
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: PrivacyWrapper?, apiName: String?) {
        // A null bizResult still yields an entity, with all four URLs null.
        callback?.onSuccess(
            AgreementEntity(
                bizResult?.privacyUrl,
                bizResult?.serviceUrl,
                bizResult?.thirdSdkUrl,
                bizResult?.childPrivacyUrl
            )
        )
    }
}
