/*
 * Sets a new password for the given account in two steps: the incoming TokenBean supplies the
 * publicKey, exponent and token, then the password is hashed and, when possible, RSA-encrypted
 * before LoginBusiness.setPasswordByUid submits account, password, token and the encryption flag.
 * The nested listener maps a true result to success and anything else to a ThingLoginSdkException.
 * callback, passwordInput, account and api must all be set before the token response arrives.
 */
package com.calverex.smart.login.skt.impl

import com.calverex.sdk.user.bean.TokenBean
import com.calverex.smart.android.common.utils.MD5Util
import com.calverex.smart.android.common.utils.RSAUtil
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.entity.PasswordInputEntity
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException

/**
 * 第三方账号设置密码 API 回调处理
 *
 * @see ThingDefaultPasswordApi
 */
internal class SetPasswordForThirdUserListener : Business.ResultListener<TokenBean> {
    /**
     * 回调函数
     */
    var callback: ILoginSdkCallback<Any>? = null
    /**
     * 新密码
     */
    lateinit var passwordInput: PasswordInputEntity

    /**
     * 账户
     */
    lateinit var account: String
    /**
     * 回调所属API，用于获取登录业务
     * @see ThingDefaultPasswordApi.Companion.getBusinessOf
     */
    lateinit var api: ThingDefaultPasswordApi

    override fun onSuccess(response: BusinessResponse?, bean: TokenBean, message: String?) {
        // Only the md5AsBase64 value of the new password leaves this method, encrypted or not.
        var mpassword = MD5Util.md5AsBase64(passwordInput.password)

        // 加密失败时仍以 MD5 值提交，并告知服务端未加密
        var success = try {
                // publicKey and exponent end up on separate lines of one string once trimIndent
                // removes the template's indentation.
                RSAUtil.generateRSAPublicKey(
                    "",
                    """
                             ${bean.publicKey}
                             ${bean.exponent}
                             """.trimIndent()
                )

                mpassword = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", mpassword)
                true
            } catch (error: Throwable) {
                // A throw from key creation or encryption skips the reassignment, so the request
                // carries the digest with success set to false.
                false
            }

        val resultCallback = callback
        ThingDefaultPasswordApi.getBusinessOf(api).setPasswordByUid(
            account, mpassword, bean.token, success,
            object: Business.ResultListener<Boolean> {
                override fun onSuccess(response: BusinessResponse?, result: Boolean?, message: String?) {
                    // A null result is treated like false and reported as an error.
                    if (result == true) {
                        resultCallback?.onSuccess(Any())
                    } else {
                        ((resultCallback)?.onError(ThingLoginSdkException(response?.errorCode, response?.errorMsg)))
                    }

                }

                override fun onFailure(response: BusinessResponse?, result: Boolean?, message: String?) {
                    ((resultCallback)?.onError(ThingLoginSdkException(response?.errorCode, response?.errorMsg)))
                }

            }
        )
    }

    override fun onFailure(response: BusinessResponse?, bean: TokenBean?, message: String?) {
        (callback)?.onError(ThingLoginSdkException(response?.errorCode, response?.errorMsg))
    }


}
