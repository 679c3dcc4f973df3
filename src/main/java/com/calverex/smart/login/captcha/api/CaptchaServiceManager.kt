package com.calverex.smart.login.captcha.api

import android.app.Activity

interface CaptchaSupportCallback {
    fun onResult(isSupport: Boolean)

    fun onError(errorCode: String, errorMsg: String)
}

interface VerifyCaptchaCallback {
    /** The captcha passed: its ticket values. */
    fun onVerified(map: Map<String, String>)

    fun dismiss()

    fun onError(errorCode: String, errorMsg: String)
}

/**
 * The captcha check before a code is sent. The registry's captcha service (CaptchaServiceImpl)
 * belongs to the larger app, so here captcha is not supported and codes are asked for directly.
 */
object CaptchaServiceManager {
    @JvmStatic
    fun checkCaptchaSupport(callback: CaptchaSupportCallback) {
        callback.onResult(false)
    }

    @JvmStatic
    fun verifyCaptcha(activity: Activity?, callback: VerifyCaptchaCallback) {
        callback.onError("CAPTCHA_UNSUPPORTED", "captcha is not supported")
    }

    @JvmStatic
    fun onDestroy() {
    }
}
