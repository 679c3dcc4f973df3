/*
 * Sends the personal center's privacy requests as a Business subclass. Each method builds
 * ApiParams for one API, marks it session-bound through session, adds post data where needed and
 * hands it to an async request of Business.
 */
package com.calverex.smart.personal.core

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.personal.core.bean.PrivacyBean

/** The privacy requests of the personal center. */
class PrivacyBusiness : Business() {
    fun queryPrivacyStatus(listener: ResultListener<Boolean>?) {
        asyncRequestBoolean(session(ApiParams("thing.m.user.privacy.status", "1.0")), listener)
    }

    fun queryPrivacyInfo(listener: ResultListener<PrivacyBean>?) {
        asyncRequest(session(ApiParams("thing.m.user.privacy.info", "1.0")), PrivacyBean::class.java, listener)
    }

    fun sendEmailCode(email: String?, listener: ResultListener<Boolean>?) {
        val apiParams = session(ApiParams("thing.m.user.privacy.email.code.send", "1.0"))
        apiParams.putPostData("email", email)
        asyncRequestBoolean(apiParams, listener)
    }

    /**
     * Delegates with no captcha, so no captchaContext is posted.
     */
    fun getExportEmailCode(email: String?, listener: ResultListener<Boolean>?) {
        getExportEmailCodeWithCaptcha(email, null, listener)
    }

    /** The captcha's ticket values go along when a captcha was passed. */
    fun getExportEmailCodeWithCaptcha(email: String?, captcha: Map<String, String>?, listener: ResultListener<Boolean>?) {
        val apiParams = session(ApiParams("thing.m.user.info.export.email.code.send", "1.0"))
        apiParams.putPostData("email", email)
        if (captcha != null) {
            // The whole map goes as a single JSON string under captchaContext; e.g. {ticket=t1}
            // becomes {"ticket":"t1"}.
            apiParams.putPostData("captchaContext", JSON.toJSONString(captcha))
        }
        asyncRequestBoolean(apiParams, listener)
    }

    /**
     * Sets the session flag on the given params and returns that same object, so callers can wrap
     * the constructor call directly.
     */
    private fun session(apiParams: ApiParams): ApiParams {
        apiParams.setSessionRequire(true)
        return apiParams
    }
}
