/*
 * After a token request, hashes the raw password, tries to RSA-encrypt it with the token's key,
 * then asks VerifyCodeRepository's LoginBusiness for a login mfa code through
 * getLoginMfaCodeByTicket, passing the captcha ticket along. The LoginCodeBean reply goes straight
 * to the wrapped listener. A failed token request is passed to that same listener with a null
 * result.
 */
package com.calverex.smart.login.skt.data

import com.calverex.sdk.user.bean.TokenBean
import com.calverex.smart.android.common.utils.MD5Util
import com.calverex.smart.android.common.utils.RSAUtil
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.login.skt.bean.LoginCodeBean

/**
 *
 * @param rawPassword password
 * @param repository repository
 * @param countryCode countryCode
 * @param mobile   mobile
 * @param mfaCode mfaCode
 * @param ticket ticket
 * @param listener listener
 */
class SendLoginCheckValidateCodeByTicketListener(
    var rawPassword: String?,
    var repository: VerifyCodeRepository,
    var countryCode: String?,
    var mobile: String?,
    var mfaCode: String?,
    var ticket: Map<String, String>?,
    var listener: Business.ResultListener<LoginCodeBean>?
) : Business.ResultListener<TokenBean?> {

    override fun onFailure(bizResponse: BusinessResponse?, bizResult: TokenBean?, apiName: String?) {
        listener?.onFailure(bizResponse, null, apiName)
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: TokenBean?, apiName: String?) {
        // bizResult is not null-checked here. A null TokenBean gives the key text "null\nnull" and
        // a null token, and if key setup then throws, the request goes out with the MD5 hash and
        // ifEncrypt false.
        var password = MD5Util.md5AsBase64(rawPassword)
        var ifEncrypt = false
        try {
            RSAUtil.generateRSAPublicKey(
                "",
                bizResult?.publicKey + "\n" + bizResult?.exponent
            )
            // encrypt relies on the key set up by the call just above, so the two calls must stay
            // in this order.
            password = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", password)
            ifEncrypt = true
        } catch (e: Exception) {
            e.printStackTrace()
            ifEncrypt = false
        }
        // The ticket map is not read here. LoginBusiness serializes it to JSON as captchaContext.
        VerifyCodeRepository.getLoginBusiness(repository).getLoginMfaCodeByTicket(
            countryCode,
            mobile,
            password,
            bizResult?.token,
            ifEncrypt,
            mfaCode,
            ticket,
            listener
        )
    }
}
