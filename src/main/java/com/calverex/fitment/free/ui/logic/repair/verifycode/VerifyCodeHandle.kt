/*
 * Wraps one lazily created VerifyCodeDialog for a context and forwards show and stop-countdown
 * calls to it.
 */
package com.calverex.fitment.free.ui.logic.repair.verifycode

import android.content.Context
import com.calverex.fitmentsdk.free.api.bean.TaskRecord

//验证码校验
class VerifyCodeHandle(private val mContext: Context) : RepairCodeVerify {
    private var resultCall: ((pass: Boolean, taskRecord: TaskRecord?) -> Unit)? = null

    /**
     * The callback is copied into the dialog only when the dialog is first created. setResultCall
     * must therefore run before the first showDialog or stopCountDown, and later calls do not
     * reach the dialog.
     */
    private val mVerifyCodeDialog: VerifyCodeDialog by lazy {
        VerifyCodeDialog(mContext).apply {
            resultCall = this@VerifyCodeHandle.resultCall
        }
    }

    fun stopCountDown() {
        mVerifyCodeDialog.stopCountDown()
    }

    fun setResultCall(resultCall: (pass: Boolean, taskRecord: TaskRecord?) -> Unit) {
        this.resultCall = resultCall
    }

    fun showDialog(taskRecord: TaskRecord, userAccount: String) {
        mVerifyCodeDialog.showVerify(taskRecord, userAccount)
    }

}
