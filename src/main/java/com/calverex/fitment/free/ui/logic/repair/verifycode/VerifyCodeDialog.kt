/*
 * Dialog that asks for a verification code for one task and account. showVerify stores the
 * TaskRecord and account and shows the dialog; its first show runs onCreate, which loads the
 * layout and wires the buttons. The get-code button asks RepairFitmentManager to send a code,
 * shows a masked-account or error hint, and starts a countdown that keeps the button disabled
 * until it completes. The confirm button sends the typed code to verifyAccount and, on success,
 * dismisses and hands the result and task record to resultCall. Errors from either call appear in
 * the hint line.
 */
package com.calverex.fitment.free.ui.logic.repair.verifycode

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calverex.fitment.free.R
import com.calverex.fitment.free.ui.logic.repair.verifycode.timer.CountDownCall
import com.calverex.fitment.free.ui.logic.repair.verifycode.timer.SendVerifyCodeTimeCountDown
import com.calverex.fitment.free.util.DoubleClick
import com.calverex.fitmentsdk.free.api.bean.TaskRecord
import com.calverex.fitmentsdk.free.api.call.ResultCall
import com.calverex.fitmentsdk.free.api.core.RepairFitmentManager
import com.calverex.smart.android.common.utils.ValidatorUtil
import com.calverex.smart.uispecs.component.util.Utils

/**
 * 验证码校验 dialog
 */
class VerifyCodeDialog(context: Context, themeResId : Int = R.style.styleResc) : Dialog(context,themeResId) {

    /**
     * Called only after verifyAccount succeeds, with the server's boolean and the current task
     * record. A false result is passed through as is, and it is never called from onError.
     */
    var resultCall : ((pass : Boolean, taskRecord : TaskRecord?) -> Unit) ?=null

    /**
     * Set together with userAccount by showVerify. Both must be non-null, or the send and confirm
     * clicks do nothing.
     */
    var taskRecord : TaskRecord ?= null
        private set

    var userAccount : String ?= null
        private set

    /**
     * These views are looked up in the layout set in onCreate, so they must not be read before the
     * dialog has been shown once.
     */
    val etDialogCodeInput: EditText by lazy {
        requireViewById<EditText>(R.id.idResj)
    }
    val tvDialogCodeGet: TextView by lazy {
        requireViewById<TextView>(R.id.idResp1)
    }
    val dialogButtonNegative: TextView by lazy {
        requireViewById<TextView>(R.id.idResh)
    }
    val dialogButtonPositive: TextView by lazy {
        requireViewById<TextView>(R.id.idResi)
    }
    val tvDialogSendHint: TextView by lazy {
        requireViewById<TextView>(R.id.idResq1)
    }

    //倒计时中的颜色
    private val tvDialogCodeTimeStepColor: Int by lazy {
        ContextCompat.getColor(context, R.color.colorResh)
    }
    //tvDialogCodeGet 非倒计时的颜色
    private val tvDialogCodeGetColor: Int by lazy {
        ContextCompat.getColor(context , R.color.colorRese)
    }
    //验证码倒计时器
    private val mTimeCountDown: SendVerifyCodeTimeCountDown by lazy {
        // Ticks disable the get-code button and switch it to the counting colour; completion
        // re-enables it with the default text and colour.
        SendVerifyCodeTimeCountDown().apply {
            setCallback(object : CountDownCall {
                override fun onTick(currentTime: Long) {
                    updateCountDown(true, currentTime)
                }

                override fun onComplete() {
                    updateCountDown()
                }
            })
        }
    }

    /**
     * Fills the masked account into the sent-code hint string.
     */
    private fun buildSendHint(userAccount: String): String {
        val maskAccount = maskAccount(userAccount)
        return String.format(
            context.getString(R.string.stringResw1),
            maskAccount
        )
    }

    private fun initView() {
        showHint()
        etDialogCodeInput.apply {
            // Caps the typed code at six characters.
            filters = arrayOf(InputFilter.LengthFilter(6))
        }
        tvDialogCodeGet.setOnClickListener {
            onSendCodeClick(view = it)
        }
        dialogButtonNegative.setOnClickListener {
            onCancelClick(view = it)
        }
        dialogButtonPositive.setOnClickListener {
            onConfirmClick(view = it)
        }
    }
    /**
     * 点击获取验证码
     */
    private fun onSendCodeClick(view: View) {
        if (DoubleClick.isDoubleClick()) return
        // listOfNotNull drops a null task id or account, so the size check of two skips the
        // request unless both are present.
        listOfNotNull(taskRecord?.taskId, userAccount).takeIf { it.size == 2 }
            ?.apply {
            RepairFitmentManager.sendVerifyCode(taskRecord?.taskId.orEmpty(), userAccount.orEmpty(), object : ResultCall<Boolean> {
                    override fun onSuccess(result: Boolean) {
                        // A true result shows the masked account; false shows a failure message in
                        // the error colour.
                        val hint = if (result){
                            if (!TextUtils.isEmpty(userAccount))buildSendHint(userAccount.orEmpty()) else ""
                        }else{
                            context.getString(R.string.stringResx1)
                        }
                        showHint(hint, !result)
                        // The countdown starts after any successful reply, including a false
                        // result, so the button stays locked for the full period either way.
                        mTimeCountDown.start(60)
                    }

                    override fun onError(errorMessage: String, errorCode: String) {
                        showHint(errorMessage, true)
                    }
                })
        }
    }
    /**
     * 点击取消
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }
    /**
     * 点击提交验证码
     */
    private fun onConfirmClick(view: View) {
        // An empty code shows an error hint without any network call.
        if (etDialogCodeInput.text.isNullOrEmpty()) {
            showHint(context.getString(R.string.stringResi1), true)
            return
        }
        // Task id, account and input must all be non-null; otherwise the size check of three skips
        // the call.
        listOfNotNull(taskRecord?.taskId, userAccount ,etDialogCodeInput.text).takeIf { it.size == 3 }
            ?.apply {
                RepairFitmentManager.verifyAccount(taskRecord?.taskId.orEmpty(), userAccount.orEmpty(), etDialogCodeInput.text.toString(), object : ResultCall<Boolean> {
                    override fun onSuccess(result: Boolean) {
                        // Dismisses before reporting, so the caller sees a closed dialog. A false
                        // result is not shown here; it goes to resultCall.
                        dismiss()
                        resultCall?.invoke(result , taskRecord)
                    }

                    override fun onError(errorMessage: String, errorCode: String) {
                        showHint(errorMessage, true)
                    }
                })
        }
    }
    /**
     * 更新倒计时
     * @param onStep 是否在倒计时，true 代表是在计时间
     * @param step 倒计时 剩余的秒数
     */
    fun updateCountDown(onStep: Boolean = false, step: Long = 0) {
        tvDialogCodeGet.apply {
            tvDialogCodeGet.isEnabled = !onStep
            val color = if (onStep) tvDialogCodeTimeStepColor else tvDialogCodeGetColor
            setTextColor(color)
            val text = if (onStep) String.format("", step)
            else context.getString(R.string.stringResv1)
            setText(text)
        }
    }

    /**
     * 邮箱/手机号码 脱敏
     */
    private fun maskAccount(userAccount: String): String {
        // Splits the account into a prefix and suffix that are kept as they are and a body that is
        // masked below. Email and other accounts are split differently.
        var (prefix, content, suffix) = if (ValidatorUtil.isEmail(userAccount)) {
            userAccount.split(*charArrayOf()).let {
                return@let if (it.isNotEmpty() && it.size > 1) {
                    val name = StringBuilder()
                    try {
                        it.forEachIndexed { index, s ->
                            if (index != it.size - 1) name.append(s)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Triple("", name.toString(), "@${it.last()}")
                } else {
                    Triple("", userAccount, "")
                }
            }
        }else {
            userAccount.split(*charArrayOf()).let {
                Triple(if (it.isNotEmpty()) it.first() + "-" else "",if (it.isNotEmpty()) it.last() else userAccount, "")
            }
        }
        // An empty body returns the whole account unmasked.
        content = if (content.isNotEmpty()) {
            content.run {
                var builder = StringBuilder(this)
                try {
                    // Masking depends on body length. For example, 'abc' (3) becomes 'a****',
                    // 'abcdef' (6) becomes 'ab****', and '13812345678' (11) becomes '138****5678'.
                    builder = when (length) {
                        //只保留首位，其余隐藏
                        in 0..4 -> builder.apply {
                            val first = this[0]
                            clear()
                            append(first)
                            append("****")
                        }
                        //隐藏后4位
                        in 5..7 -> builder.replace(this.length - 4, this.length, "****")
                        //显示前3位，隐藏第4至7位
                        else -> builder.replace(3, 7, "****")
                    }
                } catch (e : Exception) {
                    e.printStackTrace()
                }
                builder.toString()
            }
        } else{
            return userAccount
        }
        return prefix + content + suffix
    }

    /**
     * An empty hint hides the line. Otherwise the line is shown in the error colour when
     * hintTypeError is true and in the normal colour when it is false.
     */
    fun showHint(hintContent: String = "", hintTypeError: Boolean = false) {
        if (hintContent.isEmpty()) {
            tvDialogSendHint.visibility = View.GONE
            return
        }
        tvDialogSendHint.apply {
            visibility = View.VISIBLE
            val message = hintContent
            text = message
            val color = if (hintTypeError) ContextCompat.getColor(context,R.color.colorResf)
            else ContextCompat.getColor(context,R.color.colorResg)
            setTextColor(color)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layoutResi)
        window!!.attributes.apply {
            // The dialog takes 80% of the screen width and wraps its content height; for example,
            // 1080 px gives 864 px.
            width = (Utils.getScreenWidth(context) * 0.80).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            // Reassigning the attributes makes the window apply the changed width, height and
            // gravity.
            window!!.attributes = this
        }
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Listeners are wired only here, once per dialog instance.
        initView()
    }

    override fun show() {
        super.show()
        // Clears any hint left from a previous showing; the countdown is not reset here.
        showHint()
    }

    /**
     * 停止倒计时
     */
    fun stopCountDown() {
        // The timer is lazy, so calling this before any send creates it just to cancel it.
        mTimeCountDown.cancel()
    }

    /**
     * Stores the task and account before show, so the click handlers read the current values.
     */
    fun showVerify(taskRecord: TaskRecord, userAccount: String) {
        this.taskRecord = taskRecord
        this.userAccount = userAccount
        show()
    }



}
