/*
 * Implements QR-code login by delegating to the IThingUser from UserProxy: fetching a QR token,
 * reading device app info for a token, logging in with a token and key, and authorizing a token
 * for a home. Every method looks the user up at call time and fails at once with
 * ThingLoginSdkNotImplementException when none is available. Otherwise it passes an adapter
 * callback that drops results once onDestroy has set the destroyed flag, and wraps errors in
 * ThingLoginSdkException with their raw code and message.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.smart.android.user.api.IBooleanCallback
import com.calverex.smart.android.user.api.IGetQRCodeTokenCallback
import com.calverex.smart.android.user.api.IGetQRDeviceInfoCallBack
import com.calverex.smart.android.user.api.ILoginCallback
import com.calverex.smart.android.user.bean.QRDeviceInfoBean
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.login.skt.api.IThingQRCodeLoginApi
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.entity.QRCodeAuthRequestEntity
import com.calverex.smart.login.skt.api.entity.QRCodeInfoRequestEntity
import com.calverex.smart.login.skt.api.entity.QRCodeInfoResponseEntity
import com.calverex.smart.login.skt.api.entity.QRCodeLoginRequestEntity
import com.calverex.smart.login.skt.api.entity.QRCodeTokenRequestEntity
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkNotImplementException
import com.calverex.smart.login.skt.proxy.UserProxy
import com.calverex.smart.sdk.api.IThingUser
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 扫码登录能力默认实现
 *
 * @see IThingQRCodeLoginApi
 */
internal class ThingDefaultQRCodeLoginApi : IThingQRCodeLoginApi {

    /**
     * API 是否被销毁，如果已经销毁了，所有callback将不再回调。有效避免界面已经销毁的回调
     * @see ThingDefaultQRCodeLoginApi.onDestroy
     */
    private val destroyed: AtomicBoolean = AtomicBoolean(false)


    /**
     * Resolves the app name behind a token for a country code; only applicationName is copied into
     * the response entity.
     */
    override fun getQRCodeInfo(
        request: QRCodeInfoRequestEntity,
        callback: ILoginSdkCallback<QRCodeInfoResponseEntity>?
    ) {
        val user: IThingUser? = UserProxy.getInstance().getThingUser()

        // This check runs before and regardless of the destroyed flag, so a missing user is
        // reported even after onDestroy.
        if (user == null) {
            callback?.onError(ThingLoginSdkNotImplementException())
            return
        }

        user.getQRDeviceAppInfo(
            request.getCountryCode(),
            request.getToken(),
            object : IGetQRDeviceInfoCallBack{
                override fun onError(code: String?, error: String?) {
                    // The flag is read when the result arrives, not when the request starts, so a
                    // response landing after onDestroy is discarded even for an earlier call.
                    if (this@ThingDefaultQRCodeLoginApi.destroyed.get()) return
                    callback?.onError(ThingLoginSdkException(code, error))
                }

                override fun onSuccess(infoBean: QRDeviceInfoBean?) {
                    // A null infoBean still yields a success, with a null application name in the
                    // entity.
                    if (this@ThingDefaultQRCodeLoginApi.destroyed.get()) return
                    (callback)?.onSuccess(
                        QRCodeInfoResponseEntity(
                            infoBean?.applicationName
                        )
                    )
                }

            }
        )

    }

    /**
     * Logs in with the request's token and key; the User from the underlying callback is forwarded
     * unchanged, null included.
     */
    override fun loginByQRCode(
        request: QRCodeLoginRequestEntity,
        callback: ILoginSdkCallback<User>?
    ) {
        val user: IThingUser? = UserProxy.getInstance().getThingUser()

        if (user == null) {
            callback?.onError(ThingLoginSdkNotImplementException())
            return
        }

        user.QRCodeLogin(
            request.getToken(),
            request.getKey(),
            object: ILoginCallback{
                override fun onError(code: String?, error: String?) {
                    if (this@ThingDefaultQRCodeLoginApi.destroyed.get()) return
                    callback?.onError(ThingLoginSdkException(code, error))
                }

                override fun onSuccess(loggedInUser: User?) {
                    if (this@ThingDefaultQRCodeLoginApi.destroyed.get()) return
                    (callback)?.onSuccess(loggedInUser)
                }

            }
        )
    }

    /**
     * Authorizes a token for the given country and home; the underlying callback carries no value,
     * so success is signalled with an Any() placeholder.
     */
    override fun authorizeQRCode(
        request: QRCodeAuthRequestEntity,
        callback: ILoginSdkCallback<Any>?
    ) {

        val user: IThingUser? = UserProxy.getInstance().getThingUser()

        if (user == null) {
            callback?.onError(ThingLoginSdkNotImplementException())
            return
        }

        user.QRcodeAuth(
            request.getCountryCode(),
            request.getHomeId(),
            request.getToken(),
            object : IBooleanCallback{
                override fun onError(code: String?, error: String?) {
                    if (this@ThingDefaultQRCodeLoginApi.destroyed.get()) return
                    callback?.onError(ThingLoginSdkException(code, error))
                }

                override fun onSuccess() {
                    if (this@ThingDefaultQRCodeLoginApi.destroyed.get()) return
                    (callback)?.onSuccess(Any())
                }

            }
        )
    }

    /**
     * Requests a QR token for a country code and forwards the returned string, null included.
     */
    override fun getQRCodeToken(
        request: QRCodeTokenRequestEntity,
        callback: ILoginSdkCallback<String>?
    ) {
        val user: IThingUser? = UserProxy.getInstance().getThingUser()

        if (user == null) {
            callback?.onError(ThingLoginSdkNotImplementException())
            return
        }

        user.getQRCodeToken(
            request.getCountryCode(),
            object: IGetQRCodeTokenCallback{
                override fun onError(code: String?, error: String?) {
                    if (this@ThingDefaultQRCodeLoginApi.destroyed.get()) return
                    callback?.onError(ThingLoginSdkException(code, error))
                }

                override fun onSuccess(token: String?) {
                    if (this@ThingDefaultQRCodeLoginApi.destroyed.get()) return
                    (callback)?.onSuccess(token)
                }

            }
        )

    }

    /**
     * The flag is private and only set to true here, so after this call no callback of this
     * instance is delivered; missing-user errors still arrive because they bypass the flag.
     */
    override fun onDestroy() {
        this.destroyed.set(true)
    }
}
