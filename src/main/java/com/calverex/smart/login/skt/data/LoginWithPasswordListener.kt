/*
 * Second step of password login. It takes the TokenBean from an earlier token request, hashes the
 * raw password with MD5 into Base64 and tries to RSA-encrypt that hash with the token's public key
 * and exponent. It then sends email login if the account validates as an email, and mobile login
 * otherwise. The login result goes to LoginByEmailListener or LoginByMobileListener, each wrapping
 * the same callback.
 */
package com.calverex.smart.login.skt.data

import com.calverex.sdk.user.bean.TokenBean
import com.calverex.smart.android.common.utils.MD5Util
import com.calverex.smart.android.common.utils.RSAUtil
import com.calverex.smart.android.common.utils.ValidatorUtil
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException

/**
 * Receives the token, then logs in with email or mobile and password
 *
 * @param callback sdk callback
 * @param rawPassword password
 * @param account email or mobile
 * @param repository LoginRepository
 * @param countryCode country code
 * @param mfaCode mfa code
 */
class LoginWithPasswordListener(
    var callback: ILoginSdkCallback<User?>?,
    var rawPassword: String?,
    var account: String?,
    var repository: LoginRepository,
    var countryCode: String?,
    var mfaCode: String?
): Business.ResultListener<TokenBean?> {

    override fun onFailure(
        bizResponse: BusinessResponse,
        bizResult: TokenBean?,
        apiName: String?
    ) {
        // A failed token request ends the flow here with the server's code and message, and no
        // login is attempted.
        callback?.onError(ThingLoginSdkException(bizResponse.errorCode, bizResponse.errorMsg))
    }

    override fun onSuccess(
        bizResponse: BusinessResponse?,
        bizResult: TokenBean?,
        apiName: String?
    ) {
        // Without a TokenBean there is no key or token to log in with, so a generic error is
        // reported and the flow stops.
        if (bizResult == null) {
            callback?.onError(ThingLoginSdkException("error","error"))
            return
        }
        var password = MD5Util.md5AsBase64(rawPassword)
        var ifEncrypt = false
        // If key setup or encryption throws, password keeps the MD5 Base64 hash and ifEncrypt
        // stays false. The login is still sent, and the flag tells the server the password was not
        // encrypted.
        try {
            // encrypt the password with the server's RSA public key
            RSAUtil.generateRSAPublicKey(
                "",
                bizResult.publicKey + "\n" + bizResult.exponent
            )
            // encrypt is given no key here, so it depends on the key set by generateRSAPublicKey
            // just before. The two calls must stay in this order.
            password = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", password)
            ifEncrypt = true
        } catch (e: Exception) {
            e.printStackTrace()
            ifEncrypt = false
        }
        val tryLoginIsEmail = ValidatorUtil.isEmail(account)
        if (tryLoginIsEmail) {
            LoginRepository.getLoginBusiness(repository).loginByEmailPassword(
                countryCode,
                account,
                password,
                bizResult.token,
                ifEncrypt,
                mfaCode,
                LoginByEmailListener(callback)
            )
        } else {
            LoginRepository.getLoginBusiness(repository).loginByMobilePassword(
                countryCode,
                account,
                password,
                bizResult.token,
                ifEncrypt,
                mfaCode,
                LoginByMobileListener(callback)
            )
        }
    }

}
