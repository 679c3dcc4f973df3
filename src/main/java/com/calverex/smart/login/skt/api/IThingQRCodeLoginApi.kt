/*
 * Defines QR-code login operations. Each takes a request entity and reports through an optional
 * ILoginSdkCallback typed to that operation's result.
 */
package com.calverex.smart.login.skt.api

import com.calverex.smart.android.user.bean.User
import com.calverex.smart.login.skt.api.base.IThingClearable
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.entity.QRCodeAuthRequestEntity
import com.calverex.smart.login.skt.api.entity.QRCodeInfoRequestEntity
import com.calverex.smart.login.skt.api.entity.QRCodeInfoResponseEntity
import com.calverex.smart.login.skt.api.entity.QRCodeLoginRequestEntity
import com.calverex.smart.login.skt.api.entity.QRCodeTokenRequestEntity

interface IThingQRCodeLoginApi : IThingClearable {
    /**
     * Result arrives as a QRCodeInfoResponseEntity.
     */
    fun getQRCodeInfo(requestEntity: QRCodeInfoRequestEntity, callback: ILoginSdkCallback<QRCodeInfoResponseEntity>?)

    /**
     * Success yields the logged-in User.
     */
    fun loginByQRCode(requestEntity: QRCodeLoginRequestEntity, callback: ILoginSdkCallback<User>?)

    /**
     * Typed as Any, so callers receive no specific payload type.
     */
    fun authorizeQRCode(requestEntity: QRCodeAuthRequestEntity, callback: ILoginSdkCallback<Any>?)

    /**
     * The token is delivered as a String.
     */
    fun getQRCodeToken(requestEntity: QRCodeTokenRequestEntity, callback: ILoginSdkCallback<String>?)
}
