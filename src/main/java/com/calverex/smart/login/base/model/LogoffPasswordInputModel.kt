/*
 * Checks the signed-in user's password in two network steps: LoginBusiness first creates a check
 * token for the user's uid, then the password is hashed, RSA-encrypted if possible with the key
 * returned with the token, and sent with that token. The user is read from ThingHomeSdk on each
 * access, so it is whoever is signed in at call time. Results reach the caller only through the
 * IResultCallback, and onDestroy releases the LoginBusiness.
 */
package com.calverex.smart.login.base.model

import android.content.Context
import com.calverex.sdk.user.bean.TokenBean
import com.calverex.smart.android.common.utils.MD5Util
import com.calverex.smart.android.common.utils.RSAUtil
import com.calverex.smart.android.common.utils.SafeHandler
import com.calverex.smart.android.mvp.model.BaseModel
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.login.base.business.LoginBusiness
import com.calverex.smart.sdk.api.IResultCallback

class LogoffPasswordInputModel(context: Context, safeHandler: SafeHandler?) :
    BaseModel(context, safeHandler) {

    private var loginBusiness: LoginBusiness?

    init {
        loginBusiness = LoginBusiness()
    }

    override fun onDestroy() {
        loginBusiness?.onDestroy()
    }

    val currentUser: User?
        get() = ThingHomeSdk.getUserInstance().user

    /**
     * Returns an empty string when no user is signed in, so callers need no null check.
     */
    fun getUserHeadPic(): String {
        val user = currentUser
        if (user != null) {
            return user.headPic
        }
        return ""
    }

    fun checkPassword(passwd: String?, callback: IResultCallback?) {
        val user: User? = currentUser
        // With no signed-in user the uid sent is null; if the token request fails, the flow stops
        // and the response's error code and message are passed on.
        loginBusiness?.createPasswordCheckToken(user?.uid, object : Business.ResultListener<TokenBean?> {
            override fun onFailure(bizResponse: BusinessResponse?, tokenBean: TokenBean?, errorMsg: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, tokenBean: TokenBean?, errorMsg: String?) {
                var isEncrypt = false
                // The initializer reads the outer passwd parameter, because a local is not in
                // scope in its own initializer, so the hash is of the text the caller gave.
                var passwd: String? = MD5Util.md5AsBase64(passwd)
                try {
                    val publicKeyContent = """
                     ${tokenBean?.publicKey}
                     ${tokenBean?.exponent}
                    """.trimIndent()
                    RSAUtil.generateRSAPublicKey("", publicKeyContent)
                    passwd = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", passwd)
                    isEncrypt = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                loginBusiness?.checkPassword(passwd, tokenBean?.token, isEncrypt, object : Business.ResultListener<Boolean?> {
                    override fun onFailure(bizResponse: BusinessResponse?, tokenBean: Boolean?, errorMsg: String?) {
                        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                    }

                    override fun onSuccess(bizResponse: BusinessResponse?, tokenBean: Boolean?, errorMsg: String?) {
                        if (callback != null) {
                            // A false result is reported as an error with whatever code and
                            // message the response holds.
                            if (tokenBean!!) {
                                callback.onSuccess()
                            } else {
                                callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                            }
                        }
                    }
                })
            }
        })
    }
}
