/*
 * QR-code login engine that delegates to the qrCodeLoginApi from ISktLoginApiService, resolved
 * once per instance at construction. When that API exists, each request method forwards the
 * request and callback unchanged. Otherwise it reports ThingLoginSdkNotImplementException to the
 * callback. onDestroy passes teardown on to the same API.
 */
package com.calverex.smart.login.core.impl

import com.calverex.smart.android.user.bean.User
import com.calverex.smart.api.MicroContext
import com.calverex.smart.login.core.api.IThingQRCodeLogin
import com.calverex.smart.login.skt.api.IThingQRCodeLoginApi
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.entity.QRCodeAuthRequestEntity
import com.calverex.smart.login.skt.api.entity.QRCodeInfoRequestEntity
import com.calverex.smart.login.skt.api.entity.QRCodeInfoResponseEntity
import com.calverex.smart.login.skt.api.entity.QRCodeLoginRequestEntity
import com.calverex.smart.login.skt.api.entity.QRCodeTokenRequestEntity
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkNotImplementException
import com.calverex.smart.login.skt.api.service.ISktLoginApiService

/**
 * <p>
 * 获取二维码登录引擎。用于二维码登陆，扫码信息，扫描登陆，授权二维码
 * 使用：{@link com.calverex.smart.login.core.ThingLoginCore#createQrCodeLogin()}
 * </p>
 *
 */
internal class ThingQRCodeLoginImpl : IThingQRCodeLogin {

    /**
     * Null when no ISktLoginApiService is registered. Because it is a private val, the null checks
     * below can smart-cast it for the calls.
     */
    private val qrCodeLoginApi: IThingQRCodeLoginApi?

    init {
        val service = MicroContext.findService(ISktLoginApiService::class.java.name) as ISktLoginApiService?
        qrCodeLoginApi = service?.qrCodeLoginApi
    }

    override fun getQRCodeInfo(
        request: QRCodeInfoRequestEntity,
        callback: ILoginSdkCallback<QRCodeInfoResponseEntity>?
    ) {
        // With no API and a null callback, the request is dropped and the caller gets no signal.
        if (qrCodeLoginApi != null) {
            qrCodeLoginApi.getQRCodeInfo(request, callback)
        } else {
            callback?.onError(ThingLoginSdkNotImplementException())
        }
    }

    override fun loginByQRCode(request: QRCodeLoginRequestEntity, callback: ILoginSdkCallback<User>?) {
        if (qrCodeLoginApi != null) {
            qrCodeLoginApi.loginByQRCode(request, callback)
        } else {
            callback?.onError(ThingLoginSdkNotImplementException())
        }
    }

    override fun authorizeQRCode(request: QRCodeAuthRequestEntity, callback: ILoginSdkCallback<Any>?) {
        if (qrCodeLoginApi != null) {
            qrCodeLoginApi.authorizeQRCode(request, callback)
        } else {
            callback?.onError(ThingLoginSdkNotImplementException())
        }
    }

    override fun getQRCodeToken(request: QRCodeTokenRequestEntity, callback: ILoginSdkCallback<String>?) {
        if (qrCodeLoginApi != null) {
            qrCodeLoginApi.getQRCodeToken(request, callback)
        } else {
            callback?.onError(ThingLoginSdkNotImplementException())
        }
    }

    /**
     * Skipped when the API was never resolved.
     */
    override fun onDestroy() {
        qrCodeLoginApi?.onDestroy()
    }
}
