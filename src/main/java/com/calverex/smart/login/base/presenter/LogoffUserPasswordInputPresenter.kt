/*
 * Connects the password-input screen to LogoffPasswordInputModel. submitPassword starts the check,
 * and the model's callback posts a success or failure message to the presenter's handler instead
 * of touching the view directly. handleMessage then turns those messages into view calls, and
 * onDestroy releases the model after the base presenter.
 */
package com.calverex.smart.login.base.presenter

import android.content.Context
import android.os.Message
import com.calverex.smart.android.mvp.bean.Result
import com.calverex.smart.android.mvp.presenter.BasePresenter
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.login.base.model.LogoffPasswordInputModel
import com.calverex.smart.login.base.view.ILogoffPasswordInputView
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.stencil.utils.MessageUtil

class LogoffUserPasswordInputPresenter(private val context: Context, private val view: ILogoffPasswordInputView) :
    BasePresenter() {

    private val model: LogoffPasswordInputModel
    /**
     * These message codes let handleMessage tell success from failure, so they must differ from
     * any other code sent to mHandler.
     */
    private val successWhat = 105
    private val failWhat = 106

    init {
        model = LogoffPasswordInputModel(context, mHandler)
    }

    private val resultCallback: IResultCallback = object : IResultCallback {
        override fun onError(code: String, error: String) {
            val message = MessageUtil.getCallFailMessage(failWhat, code, error)
            mHandler.sendMessage(message)
        }

        override fun onSuccess() {
            mHandler.sendEmptyMessage(successWhat)
        }
    }

    fun submitPassword(passwd: String?) {
        model?.checkPassword(passwd, resultCallback)
    }

    /**
     * 获取用户头像图片地址
     */
    val headPic: String?
        get() = model.getUserHeadPic()

    /**
     * 获取用户信息
     */
    val user: User?
        get() = model.currentUser

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == successWhat) {
            view.openOtherUserPage()
        } else if (msg.what == failWhat) {
            // The failure message comes from MessageUtil.getCallFailMessage, and this cast expects
            // its obj to be a Result.
            val result = msg.obj as Result
            view.showError(result.errorCode, result.error)
        }
        return super.handleMessage(msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        model.onDestroy()
    }
}
