/*
 * Carries out privacy operations for one caller. Status, info and plain email-code requests go
 * straight to a PrivacyBusiness that the instance owns. The export email code first asks
 * CaptchaServiceManager whether a captcha is supported. If it is, the captcha is shown on the
 * foreground activity and the code is requested with the verification map; if not, the code is
 * requested directly. Errors from either captcha step are wrapped in a BusinessResponse and passed
 * to the listener's onFailure. onDestroy releases the business object and then the captcha
 * manager.
 */
package com.calverex.smart.personal.core

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.login.captcha.api.CaptchaServiceManager
import com.calverex.smart.login.captcha.api.CaptchaSupportCallback
import com.calverex.smart.login.captcha.api.VerifyCaptchaCallback
import com.calverex.smart.personal.core.api.IPersonalPrivacyCore
import com.calverex.smart.personal.core.bean.PrivacyBean
import com.calverex.smart.utils.ActivityStackUtil

class PersonalPrivacyCoreImpl : IPersonalPrivacyCore {
    /**
     * Created with this instance and released only through onDestroy.
     */
    private val privacyBusiness = PrivacyBusiness()

    /**
     * 查询隐私状态
     *
     * @param listener 回调
     */
    override fun queryPrivacyStatus(listener: Business.ResultListener<Boolean>?) {
        privacyBusiness.queryPrivacyStatus(listener)
    }

    /**
     * 查询隐私信息
     *
     * @param listener 回调
     */
    override fun queryPrivacyInfo(listener: Business.ResultListener<PrivacyBean>?) {
        privacyBusiness.queryPrivacyInfo(listener)
    }

    /**
     * 获取邮箱验证码
     */
    override fun sendEmailCode(email: String?, listener: Business.ResultListener<Boolean>?) {
        privacyBusiness.sendEmailCode(email, listener)
    }

    /**
     * 获取信息导出邮箱验证码
     */
    override fun getInformationExportEmailCode(
        email: String?, listener: Business.ResultListener<Boolean>?, dismiss: () -> Unit
    ) {
        CaptchaServiceManager.checkCaptchaSupport(object : CaptchaSupportCallback {
            override fun onResult(isSupport: Boolean) {
                if (isSupport) {
                    // The captcha is attached to whichever activity ActivityStackUtil reports as
                    // foreground when the support result arrives, not when the method was called.
                    CaptchaServiceManager.verifyCaptcha(ActivityStackUtil.getForeActivity(), object :
                        VerifyCaptchaCallback {
                        override fun onVerified(map: Map<String, String>) {
                            // The map produced by captcha verification is sent along with the
                            // email, unchanged.
                            privacyBusiness.getExportEmailCodeWithCaptcha(email, map, listener)
                        }

                        override fun dismiss() {
                            // On dismissal only the caller's dismiss lambda runs; the listener
                            // gets no success or failure in this path.
                            dismiss.invoke()
                        }

                        override fun onError(errorCode: String, errorMsg: String) {
                            // The captcha error code and message are copied into a
                            // BusinessResponse, so the listener sees the same failure type as a
                            // network error.
                            val response = BusinessResponse()
                            response.errorCode = errorCode
                            response.errorMsg = errorMsg
                            // With a null listener the error is dropped silently.
                            listener?.onFailure(response, false, "")
                        }

                    })
                } else {
                    // When captcha is unsupported, the export code is requested without any
                    // verification map.
                    privacyBusiness.getExportEmailCode(email, listener)
                }
            }

            // A failure of the support check itself is reported the same way as a captcha error,
            // and no code is requested.
            override fun onError(errorCode: String, errorMsg: String) {
                val response = BusinessResponse()
                response.errorCode = errorCode
                response.errorMsg = errorMsg
                listener?.onFailure(response, false, "")
            }

        })
    }

    override fun onDestroy() {
        privacyBusiness.onDestroy()
        CaptchaServiceManager.onDestroy()
    }
}
