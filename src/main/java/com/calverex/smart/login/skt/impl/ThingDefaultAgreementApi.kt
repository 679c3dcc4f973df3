/*
 * Implements IThingAgreementApi by asking LoginBusiness for the privacy URLs and letting
 * AgreementUrlResultListener turn the response into an AgreementEntity for the caller.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.login.skt.api.IThingAgreementApi
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.entity.AgreementEntity
import com.calverex.smart.login.skt.api.entity.AgreementRequestEntity
import com.calverex.smart.login.skt.business.LoginBusiness

class ThingDefaultAgreementApi : IThingAgreementApi {

    private val loginBusiness = LoginBusiness()
    override fun requestAgreementUrl(
        request: AgreementRequestEntity,
        callback: ILoginSdkCallback<AgreementEntity>
    ) {
        // Each call gets a new listener, so concurrent requests each report to their own callback;
        // this path has no cancel check.
        val listener = AgreementUrlResultListener().apply { this.callback = callback }
        loginBusiness.getPrivacyUrl(listener)
    }
}
