package com.calverex.smart.login.skt.api.service

import com.calverex.smart.login.skt.api.IThingAgreementApi
import com.calverex.smart.login.skt.api.IThingAnonymousApi
import com.calverex.smart.login.skt.api.IThingAuthCodeApi
import com.calverex.smart.login.skt.api.IThingBindApi
import com.calverex.smart.login.skt.api.IThingCmccLoginApi
import com.calverex.smart.login.skt.api.IThingLoginApi
import com.calverex.smart.login.skt.api.IThingPasswordApi
import com.calverex.smart.login.skt.api.IThingQRCodeLoginApi
import com.calverex.smart.login.skt.api.IThingRegisterApi
import com.calverex.smart.login.skt.api.IThingUrlApi

/**
 * Login buiz components for external access
 */
interface IThingLoginApiGroup {

    /**
     * Login api
     */
    val loginApi: IThingLoginApi?

    /**
     * Authorization code login api
     */
    val authCodeApi: IThingAuthCodeApi?

    /**
     * User agreement api
     */
    val agreementApi: IThingAgreementApi?

    /**
     * Account registration api
     */
    val registerApi: IThingRegisterApi?

    /**
     * Password api
     */
    val passwordApi: IThingPasswordApi?


    /***
     * QR code login
     */
    val qrCodeLoginApi: IThingQRCodeLoginApi?

    /**
     * Url api
     */
    val urlApi: IThingUrlApi?

    /**
     * anonymous login api
     */
    val anonymousApi : IThingAnonymousApi?

    /**
     * One click login api
     */
    val cmccLoginApi : IThingCmccLoginApi?



    /*
     * Account binding api
     */
    val bindApi : IThingBindApi?

}
