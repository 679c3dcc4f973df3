/*
 * Declares the login SDK API interfaces that ISktLoginApiService hands out. Results come back
 * through ILoginSdkCallback, whose onSuccess receives a nullable result. Five of the interfaces
 * declare no members of their own; two of those only inherit IThingClearable's onDestroy. The
 * inputs travel in request entities, e.g. CreatePermanentUserRequestEntity for turning a guest
 * into an account.
 */
package com.calverex.smart.login.skt.api

import com.calverex.smart.android.user.bean.User
import com.calverex.smart.login.skt.api.base.IThingClearable
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.entity.AgreementEntity
import com.calverex.smart.login.skt.api.entity.AgreementRequestEntity
import com.calverex.smart.login.skt.api.entity.AuthCodeRequestEntity
import com.calverex.smart.login.skt.api.entity.BindAccountRequestEntity
import com.calverex.smart.login.skt.api.entity.CreatePermanentUserRequestEntity
import com.calverex.smart.login.skt.api.entity.ExperienceLocalEntity
import com.calverex.smart.login.skt.api.entity.SendSafetyEmailCodeRequestEntity

interface IThingLoginApi

interface IThingBindApi

interface IThingCmccLoginApi

interface IThingRegisterApi : IThingClearable

interface IThingUrlApi : IThingClearable

interface IThingAgreementApi {
    fun requestAgreementUrl(request: AgreementRequestEntity, callback: ILoginSdkCallback<AgreementEntity>)
}

interface IThingAnonymousApi {
    /**
     * The callback may be null here and in anonymousLogout and experienceBind. The auth-code
     * calls, by contrast, require a non-null callback.
     */
    fun registerAnonymous(request: CreatePermanentUserRequestEntity, callback: ILoginSdkCallback<User>?)

    fun anonymousLogout(callback: ILoginSdkCallback<Any>?)

    fun cancel()

    fun experienceBind(localEntity: ExperienceLocalEntity?, callback: ILoginSdkCallback<Any>?)
}

interface IThingAuthCodeApi {
    fun cancel()

    fun sendInformationEmailCode(request: SendSafetyEmailCodeRequestEntity, callback: ILoginSdkCallback<Any>)

    fun sendBindAccountVerifyCode(request: BindAccountRequestEntity, callback: ILoginSdkCallback<Any>)

    fun checkCodeWithUserName(request: AuthCodeRequestEntity, callback: ILoginSdkCallback<Any>)
}
