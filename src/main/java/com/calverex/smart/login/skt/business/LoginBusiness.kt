/*
 * Builds one ApiParams request per server call and passes it to the inherited asyncRequest, which
 * parses the response into the given class and reports to the ResultListener. Each method follows
 * the same order: create the params with an API name, a version and sometimes a country code, put
 * the post data, set isSessionRequire, then send. The login and mfa-code methods run without a
 * session and expect a server token plus a password that the caller has already hashed and, when
 * ifencrypt is true, RSA-encrypted, as LoginWithPasswordListener does before calling them. Setting
 * or checking a password and the logon callback require a session.
 */
package com.calverex.smart.login.skt.business

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.ThingApiParams
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.login.skt.bean.CmccDeductionNoticeBean
import com.calverex.smart.login.skt.bean.LoginCodeBean
import com.calverex.smart.login.skt.bean.PrivacyWrapper

/**
 * 登录
 */
class LoginBusiness : Business() {

    /**
     * 根据手机号+密码登录
     *
     * use rsa encrypt password (v4.0)
     *
     * @param countryCode
     * @param mobile
     * @param passwd
     * @param token
     * @param ifencrypt
     * @param listener
     */
    fun loginByMobilePassword(
        countryCode: String?,
        mobile: String?,
        passwd: String?,
        token: String?,
        ifencrypt: Boolean,
        mfacode: String?,
        listener: ResultListener<User>?
    ) {
        // Mobile login uses API version "4.0". The country code goes both into the ApiParams
        // constructor and into the post body.
        val apiParams: ThingApiParams =
            ApiParams(
                "thing.m.user.mobile.passwd.login",
                "4.0",
                countryCode
            )
        apiParams.putPostData("countryCode", countryCode)
        apiParams.putPostData("mobile", mobile)
        apiParams.putPostData("passwd", passwd)
        // options carrying the mfa code
        apiParams.putPostData("options", "{\"group\": 1,\"mfaCode\": " + JSON.toJSONString(mfacode) + "}")
        // The options JSON above passes mfacode through fastjson, so "123456" becomes {"group":
        // 1,"mfaCode": "123456"}, and a null code becomes mfaCode null rather than a missing key.
        apiParams.putPostData("token", token)
        // The boolean is sent as 1 or 0. It tells the server whether passwd holds RSA ciphertext
        // or the bare hash.
        apiParams.putPostData("ifencrypt", if (ifencrypt) 1 else 0)
        // Login happens before any user session exists, so the request must not demand one.
        apiParams.isSessionRequire = false

        // User::class.java is the type asyncRequest parses the reply into before handing it to
        // listener.onSuccess.
        asyncRequest(apiParams, User::class.java, listener)
    }

    /**
     * 根据邮箱+密码登录
     *
     * use rsa encrypt password (v3.0)
     *
     * @param countryCode
     * @param email
     * @param passwd
     * @param ifencrypt
     * @param listener
     */
    fun loginByEmailPassword(
        countryCode: String?,
        email: String?,
        passwd: String?,
        token: String?,
        ifencrypt: Boolean,
        mfacode: String?,
        listener: ResultListener<User>?
    ) {
        // Email login is on API version "3.0", while mobile login is on "4.0". Apart from "email"
        // replacing "mobile", the body keys are the same.
        val apiParams: ThingApiParams = ApiParams(
            "thing.m.user.email.password.login",
            "3.0",
            countryCode
        )
        // Here the session flag is set before the post data. Either way, it is set before
        // asyncRequest sends the request.
        apiParams.isSessionRequire = false
        apiParams.putPostData("countryCode", countryCode)
        apiParams.putPostData("email", email)
        apiParams.putPostData("passwd", passwd)
        // options carrying the mfa code
        apiParams.putPostData("options", "{\"group\": 1,\"mfaCode\": " + JSON.toJSONString(mfacode) + "}")
        apiParams.putPostData("token", token)
        apiParams.putPostData("ifencrypt", if (ifencrypt) 1 else 0)

        asyncRequest(apiParams, User::class.java, listener)
    }

    /**
     * 获取验证码通过手机号+密码
     *
     * use rsa encrypt password
     *
     * @param countryCode
     * @param mobile
     * @param passwd
     * @param token
     * @param ifencrypt
     * @param listener
     */
    fun getLoginMfaCodeByMobile(
        countryCode: String?,
        mobile: String?,
        passwd: String?,
        token: String?,
        ifencrypt: Boolean,
        mfacode: String?,
        listener: ResultListener<LoginCodeBean>?
    ) {
        // The body matches mobile login, except that the phone number goes under the key
        // "username". The reply is parsed as LoginCodeBean instead of User.
        val apiParams: ThingApiParams =
            ApiParams(
                "thing.m.user.username.mfa.code.get",
                "1.0",
                countryCode
            )
        apiParams.putPostData("countryCode", countryCode)
        apiParams.putPostData("username", mobile)
        apiParams.putPostData("passwd", passwd)
        // options carrying the mfa code
        apiParams.putPostData("options", "{\"group\": 1,\"mfaCode\": " + JSON.toJSONString(mfacode) + "}")
        apiParams.putPostData("token", token)
        apiParams.putPostData("ifencrypt", if (ifencrypt) 1 else 0)
        apiParams.isSessionRequire = false
        asyncRequest(apiParams, LoginCodeBean::class.java, listener)
    }

    /**
     * 通过滑块验证票据获取验证码
     *
     * @param countryCode
     * @param mobile
     * @param passwd
     * @param token
     * @param ifencrypt
     * @param mfacode
     * @param ticket
     * @param listener
     */
    fun getLoginMfaCodeByTicket(
        countryCode: String?,
        mobile: String?,
        passwd: String?,
        token: String?,
        ifencrypt: Boolean,
        mfacode: String?,
        ticket: Map<String, String>?,
        listener: ResultListener<LoginCodeBean>?
    ) {
        // This variant calls a different API name and spells two keys differently: "password"
        // instead of "passwd" and "ifEncrypt" instead of "ifencrypt". Keep these spellings if you
        // edit the body.
        val apiParams: ThingApiParams =
            ApiParams("m.life.user.username.mfa.code.get", "1.0", countryCode)
        apiParams.putPostData("countryCode", countryCode)
        apiParams.putPostData("username", mobile)
        apiParams.putPostData("password", passwd)
        apiParams.putPostData("token", token)
        apiParams.putPostData("ifEncrypt", if (ifencrypt) 1 else 0)
        // The ticket map is turned into JSON object text. For example, a map of "k" to "v" is sent
        // as {"k":"v"} under "captchaContext".
        apiParams.putPostData("captchaContext", JSON.toJSON(ticket).toString())
        apiParams.isSessionRequire = false
        asyncRequest(apiParams, LoginCodeBean::class.java, listener)
    }

    /**
     * 根据 uid 设置密码
     *
     * @param uid
     * @param passwd
     * @param token
     * @param ifencrypt
     * @param listener
     */
    fun setPasswordByUid(
        uid: String?,
        passwd: String?,
        token: String?,
        ifencrypt: Boolean,
        listener: ResultListener<Boolean>
    ) {
        // There is no country code argument here. A session is required, so this call only works
        // for a logged-in user, and the uid names the account whose password is set.
        val apiParams: ThingApiParams = ApiParams("thing.m.user.uid.passwd.set", "1.0")
        apiParams.putPostData("uid", uid)
        apiParams.putPostData("passwd", passwd)
        apiParams.putPostData("token", token)
        apiParams.putPostData("ifencrypt", if (ifencrypt) 1 else 0)
        apiParams.isSessionRequire = true
        asyncRequest(apiParams, Boolean::class.java, listener)
    }

    /**
     * 校验密码
     *
     * @param passwd
     * @param token
     * @param ifencrypt
     * @param listener
     */
    fun checkPassword(
        passwd: String?,
        token: String?,
        ifencrypt: Boolean,
        listener: ResultListener<Boolean>
    ) {
        // The password check runs inside the current session. Like login, it takes a token and the
        // ifencrypt flag that describes how passwd was prepared.
        val apiParams: ThingApiParams = ApiParams("thing.m.user.password.check", "1.0")
        apiParams.putPostData("token", token)
        apiParams.putPostData("passwd", passwd)
        apiParams.putPostData("ifencrypt", if (ifencrypt) 1 else 0)
        apiParams.isSessionRequire = true
        asyncRequest(apiParams, Boolean::class.java, listener)
    }

    /**
     *  通知服务端登录成功
     * */
    fun notifyLogonSuccess(listener: ResultListener<CmccDeductionNoticeBean>?) {
        // Sent after a login succeeds, so it needs the new session. The reply is parsed into
        // CmccDeductionNoticeBean.
        val apiParams: ThingApiParams = ApiParams("thing.m.logon.success.callback", "1.0")
        apiParams.isSessionRequire = true
        asyncRequest(apiParams, CmccDeductionNoticeBean::class.java, listener)
    }

    /**
     * 获取隐私协议地址
     */
    fun getPrivacyUrl(listener: ResultListener<PrivacyWrapper>?) {
        // No session is needed, so the agreement URL can be fetched before the user logs in.
        val apiParams: ThingApiParams = ApiParams("thing.m.app.agreement.url.get", "1.0")
        apiParams.isSessionRequire = false
        asyncRequest(apiParams, PrivacyWrapper::class.java, listener)
    }

    companion object

}
