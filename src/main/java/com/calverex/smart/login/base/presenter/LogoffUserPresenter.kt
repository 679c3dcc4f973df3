/*
 * Sends a verification code for the account on the logoff screen and, once the code is sent, opens
 * VerificationCodeInputActivity. requestVerifyCode reads the country code, user name and code type
 * from the view and calls the SDK. The SDK callback posts a message to the presenter's handler,
 * and handleMessage starts the next screen on success.
 */
package com.calverex.smart.login.base.presenter

import android.app.Activity
import android.content.Intent
import android.os.Message
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.mvp.presenter.BasePresenter
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.login.base.activity.VerificationCodeInputActivity
import com.calverex.smart.login.base.view.ILogoffUserView
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.stencil.utils.ActivityUtils
import com.calverex.stencil.utils.MessageUtil

class LogoffUserPresenter(
    activity: Activity,
    view: ILogoffUserView
) : BasePresenter() {

    val successWhat = 120
    val failWhat = 121
    private val activity: Activity? = activity
    private val view: ILogoffUserView? = view

    /**
     * Errors are logged and posted with failWhat. handleMessage only acts on successWhat, so
     * failures reach the base handler alone.
     */
    private fun sendVerifyCode(countryCode: String?, username: String?, mode: Int) {
        ThingHomeSdk.getUserInstance().sendVerifyCodeWithUserName(username, "", countryCode, mode, object : IResultCallback {
            /**
             * @param code 错误码
             * @param error 错误描述
             */
            override fun onError(code: String, error: String) {
                L.i("AccountInputPresenter", "codeGetListene $code   $error")
                val message = MessageUtil.getCallFailMessage(failWhat, code, error)
                mHandler.sendMessage(message)
            }

            override fun onSuccess() {
                val message = MessageUtil.getMessage(successWhat)
                mHandler.sendMessage(message)
            }
        })
    }

    fun requestVerifyCode() {
        val countryCode = view?.countryCode
        val username = view?.getUserName()
        // The view and its codeType must be non-null here, because !! throws otherwise.
        val mode = view?.codeType!!
        sendVerifyCode(countryCode, username, mode)
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == successWhat) {
            // The values are read from the view again at this point rather than kept from the
            // request. Defaults such as mode 8 are used when the view returns null, and the map is
            // passed under the "obj" extra.
            val map: HashMap<String?, Any?> = HashMap()
            map["username"] = view?.getUserName() ?: ""
            map["mode"] = view?.codeType ?: 8
            map["countryCode"] = view?.countryCode ?: ""
            map["isPhoneType"] = view?.isPhoneType ?: false
            val intent = Intent(activity, VerificationCodeInputActivity::class.java)
            intent.putExtra("obj", map)
            ActivityUtils.startActivity(activity, intent, 0, false)
        }
        return super.handleMessage(msg)
    }
}
