/*
 * Shows one task linkage rule with its condition and action lists, plus a main button and status
 * banner that issue, retry or re-query the rule's local automation. start() passes the ids, a
 * configuration number and the serialized rule. restoreState reads them into fields on first
 * launch or from saved state, and onSaveInstanceState writes them back. initData and onSceneSaved
 * choose the button text and banner from the presenter's rule checks. updateStatus, showWarning,
 * onIssueSuccess and refreshScene are callbacks that move those same views between related, failed
 * and network states. Issuing goes through issueLocalAutomation, which may wait on a mesh prompt,
 * then checks devices and configuration before handing the save to the companion-held view model.
 */
package com.calverex.fitment.free.ui.activity.smart

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.calverex.fitment.free.R
import com.calverex.fitment.free.databinding.FitmentActivityRoomSceneLayoutBinding
import com.calverex.fitment.free.ui.adapter.NetRoomSceneInfoAdapter
import com.calverex.fitment.free.ui.contract.NetRoomSceneInfoContract
import com.calverex.fitment.free.ui.contract.presenter.NetRoomSceneInfoPresenter
import com.calverex.fitment.free.ui.logic.device.HotelSigMeshManager
import com.calverex.fitment.free.ui.logic.scene.LocalAutoType
import com.calverex.fitment.free.ui.logic.scene.isLinkageRuleType1
import com.calverex.fitment.free.ui.logic.scene.isLinkageRuleType2
import com.calverex.fitment.free.ui.logic.scene.isLinkageRuleType4
import com.calverex.fitment.free.ui.logic.scene.isLinkageRuleType9
import com.calverex.fitment.free.util.DoubleClick
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.fitment.sdk.bean.ThingFitmentStatusBean
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.base.utils.ThingBarUtils
import com.calverex.smart.fitment.ui.base.activity.HBaseActivity
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.calverex.smart.uispecs.component.util.DrawableUtils
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils

class NetRoomSceneInfoActivity :
    HBaseActivity<NetRoomSceneInfoPresenter, FitmentActivityRoomSceneLayoutBinding>(),
    NetRoomSceneInfoContract.INetRoomSmartInfoView {
    companion object {
        private const val BUNDLE_KEY_SCENE = "scene"
        private const val BUNDLE_KEY_TASK_ID = "BUNDLE_KEY_TASK_ID"
        private const val BUNDLE_KEY_ROOM_DGID = "BUNDLE_KEY_ROOM_DGID"
        private const val BUNDLE_KEY_SCENE_ID = "BUNDLE_KEY_SCENE_ID"
        private const val BUNDLE_KEY_CONFIGURATION = "BUNDLE_KEY_CONFIGURATION"

        /**
         * One reference for the whole process, set through bindViewModel or updateViewModel.
         * checkAndIssue dereferences it with !!, so it must be bound before the user can issue.
         */
        private var viewModel: IViewModel? = null

        fun start(
            context: Context,
            taskId: String,
            dgId: String,
            sceneId: String,
            configuration: Int,
            taskLinkageRules: TaskLinkageRules
        ) {
            val intent = Intent(context, NetRoomSceneInfoActivity::class.java)
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY_TASK_ID, taskId)
            bundle.putString(BUNDLE_KEY_ROOM_DGID, dgId)
            bundle.putString(BUNDLE_KEY_SCENE_ID, sceneId)
            bundle.putInt(BUNDLE_KEY_CONFIGURATION, configuration)
            bundle.putSerializable(BUNDLE_KEY_SCENE, taskLinkageRules)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        fun bindViewModel(smartViewModel: IViewModel) {
            updateViewModel(smartViewModel)
        }

        fun updateViewModel(model: IViewModel?) {
            NetRoomSceneInfoActivity.viewModel = model
        }
    }

    /**
     * Read from the extras or from saved state. onSceneSaved shows the success network tip only
     * when this equals 4, and only for a rule-type-one rule that has a rule id.
     */
    private var configuration = 0

    // 任务执行成功
    private var ruleSuccess = false

    // 任务执行结果
    private var processStatus = 0

    private val tag = NetRoomSceneInfoActivity::class.java.simpleName

    /**
     * The cast has no null check, so a launch without the "scene" extra throws on first read.
     * restoreState reads this property, so the extra is needed from the start.
     */
    val taskLinkageRules: TaskLinkageRules by lazy {
        intent.extras?.getSerializable(BUNDLE_KEY_SCENE) as TaskLinkageRules
    }
    private var taskId: String = ""
    private var roomDgId: String = ""
    private var sceneId: String = ""

    // 拿到任务id
    val taskId2: String
        get() = taskId

    // 生成联动条件列表适配器
    val conditionAdapter: NetRoomSceneInfoAdapter by lazy {
        // createPresenter returns the existing presenter when there is one, so both adapters read
        // their lists from the same instance.
        NetRoomSceneInfoAdapter(this, createPresenter().getConditionBeans())
    }

    // 生成执行任务列表适配器
    val taskAdapter: NetRoomSceneInfoAdapter by lazy {
        // Also receives the per-action error map in updateStatus, and showRelatedStatus clears it.
        NetRoomSceneInfoAdapter(this, createPresenter().getActionBeans())
    }

    /**
     * Looked up from the bound root on first use. showIssuedStatus, showNetworkTip and
     * onSceneSaved all share these views, and whichever runs last decides what is shown.
     */
    val errorLayout: LinearLayout by lazy { binding!!.root.findViewById<LinearLayout>(R.id.U) }
    val errorIcon: ImageView by lazy { binding!!.root.findViewById<ImageView>(R.id.D) }
    val errorText: TextView by lazy { binding!!.root.findViewById<TextView>(R.id.v1) }

    // 等待窗口
    private var loadingDialog: Dialog? = null

    /**
     * Main-looper handler that refreshScene uses to close the screen one second later.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 失败原因
    private var failReason: String? = ""

    /**
     * A user retry sets this to true and the automatic query in initData sets it to false. So the
     * fail reason dialog only pops up after a retry that ends in association anomaly with a
     * reason.
     */
    private var showFailDialog = false

    // 创建 Presenter
    override fun createPresenter(): NetRoomSceneInfoPresenter {
        // The existing presenter is reused when already set, so the lazy adapters calling this do
        // not create a second one.
        return if (mPresenter != null) mPresenter
        else NetRoomSceneInfoPresenter(this, this)
    }

    override fun createViewBinding(): ViewBinding {
        return FitmentActivityRoomSceneLayoutBinding.inflate(layoutInflater)
    }

    // 恢复状态页面
    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        // On a first launch taskId is set from the rule itself rather than from the
        // BUNDLE_KEY_TASK_ID extra. roomDgId, sceneId and configuration come from the extras, and
        // processStatus keeps its field default.
        if (savedInstanceState == null) {
            taskId = taskLinkageRules.taskId
            roomDgId = intent.getStringExtra(BUNDLE_KEY_ROOM_DGID) ?: ""
            sceneId = intent.getStringExtra(BUNDLE_KEY_SCENE_ID) ?: ""
            configuration = intent.getIntExtra(BUNDLE_KEY_CONFIGURATION, 0)
        } else {
            // Missing values default to empty strings, and configuration defaults to -1.
            // processStatus is taken from the rule, and this is the only place it is set.
            taskId = savedInstanceState.getString(BUNDLE_KEY_TASK_ID) ?: ""
            roomDgId = savedInstanceState.getString(BUNDLE_KEY_ROOM_DGID) ?: ""
            sceneId = savedInstanceState.getString(BUNDLE_KEY_SCENE_ID) ?: ""
            configuration = savedInstanceState.getInt(BUNDLE_KEY_CONFIGURATION, -1)
            processStatus = taskLinkageRules.processStatus
        }
    }

    /**
     * Saves the four fields that restoreState reads back. The rule itself is not saved here; it is
     * read again from the intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(BUNDLE_KEY_TASK_ID, taskId)
        outState.putString(BUNDLE_KEY_ROOM_DGID, roomDgId)
        outState.putString(BUNDLE_KEY_SCENE_ID, sceneId)
        outState.putInt(BUNDLE_KEY_CONFIGURATION, configuration)
    }

    override fun finishActivity() {
        super.finishActivity()
    }

    // UI 和 data 更新逻辑
    override fun setupViews() {
        super.setupViews()
        binding.spacerView.setBackgroundColor(ContextCompat.getColor(this, R.color.r))
        setToolBarColor(resources.getColor(R.color.F))
        val backView = setDisplayLeftFirstIcon { v: View -> onBackClick(v) }
        backView.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_IN
            )
        )
        backView.setImageResource(R.drawable.fitment_toolbar_left)
        setTitle(taskLinkageRules.name)

        // 已关联、删除失败或关联异常时显示删除按钮
        if (!LocalAutoType.ALREADY_LINKED.values.contains(processStatus)
            && !LocalAutoType.DELETE_FAIL.values.contains(processStatus)
            && !LocalAutoType.ASSOCIATION_ANOMALY.values.contains(processStatus)
        ) {
            // Reached only when processStatus is outside those three states. The delete icon is
            // added when the rule id is non-empty and the rule is type 4, 2 or 1. It is left off
            // when the id is empty or the rule is none of those types.
            val ruleId: CharSequence? = taskLinkageRules.ruleId
            if (ruleId.isNullOrEmpty() || !taskLinkageRules.isLinkageRuleType4() && !taskLinkageRules.isLinkageRuleType2()) {
                val ruleId1: CharSequence? = taskLinkageRules.ruleId
                if (!ruleId1.isNullOrEmpty() && taskLinkageRules.isLinkageRuleType1()) {
                    setupRightIcon()
                }
            } else {
                setupRightIcon()
            }
        } else {
            setupRightIcon()
        }
        // The main button and the template tip are wired after the icons, each time the views are
        // set up.
        bindConfirmButton()
        updateNotMatchTip()
    }

    /**
     * Adds the delete icon, which opens the delete confirmation. onIssueSuccess also calls this,
     * so the icon can appear after a successful issue even when setupViews left it off.
     */
    private fun setupRightIcon() {
        setDisplayRightIconFirst(
            R.drawable.icon_device_batch_remove
        ) { view: View -> onRightIconClick(view) }
            .setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_IN
                )
            )
    }

    private fun onRightIconClick(view: View) {
        showDeleteDialog()
    }


    private fun bindConfirmButton() {
        binding.nameText.setOnClickListener { v: View? ->
            onConfirmButtonClick(
                v!!
            )
        }
    }

    /**
     * A rule-type-one rule that is not a device group is handled first and returns. A new scene or
     * one with a rule id opens the scene; otherwise the automation is issued. The type 2, 9 and 4
     * checks that follow are separate ifs, not else-ifs, so every one whose type check passes
     * runs.
     */
    private fun onConfirmButtonClick(v: View?) {
        if (mPresenter != null && mPresenter.isRuleTypeOne() && !mPresenter.isDeviceGroup()) {
            // 是新的或者有创建规则id的直接打开执行
            if (mPresenter.isNewLocalScene()) {
                mPresenter.openExecuteScene()
                return
            } else if (mPresenter.hasRuleId()) {
                mPresenter.openExecuteScene()
                return
            } else {
                issueLocalAutomation()
                return
            }
        }

        if(taskLinkageRules.isLinkageRuleType2()){
            if (mPresenter != null && mPresenter.isRuleTypeTwoIdEmpty()) {
                issueLocalAutomation()
            } else {
                showRetryDialog()
            }
        }

        // For type 9, issuing is allowed only while ruleSuccess is false and the rule is
        // unassociated or anomalous. Otherwise the retry dialog is shown.
        if (taskLinkageRules.isLinkageRuleType9()) {
            if (!ruleSuccess) {
                if (mPresenter != null && mPresenter.isNotAssociated()) {
                    issueLocalAutomation()
                } else if (mPresenter != null && mPresenter.isAssociationAnomaly()) {
                    issueLocalAutomation()
                } else {
                    showRetryDialog()
                }
            } else {
                showRetryDialog()
            }
        }

        if(taskLinkageRules.isLinkageRuleType4()){
            if (mPresenter != null && mPresenter.isRuleTypeFourIdEmpty()) {
                issueLocalAutomation()
            } else {
                showRetryDialog()
            }
        }
    }

    /**
     * Driven only by the rule's flag; setupViews calls it.
     */
    private fun updateNotMatchTip(){
        if (taskLinkageRules.isNotMatchNowTaskTemplate) {
            binding!!.noTemplateTip.tipLayout.visibility=View.VISIBLE
        } else {
            binding!!.noTemplateTip.tipLayout.visibility=View.GONE
        }
    }

    private fun onBackClick(backView: View) {
        onBackPressed()
    }

    /**
     * linkageRuleType 1 switches initData to the layout where the header is hidden and the action
     * text is shown.
     */
    private val isRelatedType: Boolean
        get() = taskLinkageRules.linkageRuleType == 1

    // 设备关联状态
    private fun showRelatedStatus() {
        // Clears the per-action errors from an earlier anomaly before showing the related banner
        // with the first RELATED value.
        taskAdapter.setErrorMap(null)
        binding!!.nameText.text = resources.getString(R.string.p0)
        binding!!.nameText.setBackgroundResource(R.color.m)
        showIssuedStatus(LocalAutoType.RELATED.values[0])
    }

    // 下发设备关联失败
    private fun showIssuedFailStatus() {
        // Resetting ruleSuccess lets the type-9 branch of the main button issue again.
        ruleSuccess = false
        binding!!.nameText.text = resources.getString(R.string.s0)
        binding!!.nameText.setBackgroundResource(R.drawable.fitment_bt_bg_solid_2)
        showIssuedStatus(LocalAutoType.ASSOCIATION_ANOMALY.values[0])
    }

    /**
     * Shows failReason with an empty string as the second button label. Both handlers do nothing.
     */
    private fun showFailReasonDialog() {
        FamilyDialogUtils.showConfirmAndCancelDialog(this, getString(R.string.b0),
            failReason, getString(R.string.k0), "",
            object : FamilyDialogUtils.ConfirmAndCancelListener {
                override fun onCancelClick() {}
                override fun onConfirmClick() {}
            })
    }

    /**
     * Only RELATED and ASSOCIATION_ANOMALY values change the banner content. Any other status
     * still makes the banner visible and attaches the retry click.
     */
    private fun showIssuedStatus(status: Int) {
        errorLayout.visibility = View.VISIBLE
        if (LocalAutoType.RELATED.values.contains(status)) {
            errorLayout.setBackgroundResource(R.drawable.fitment_free_errorl_auto_related_bg)
            errorIcon.setImageDrawable(resources.getDrawable(R.drawable.fitment_issued_icon))
            // The main button is disabled while related; the anomaly branch enables it again.
            binding.nameText.isEnabled = false
            val relatedText = getString(R.string.m0)
            // The text is split on ASCII commas, and on full-width commas if that does not give
            // three parts. Say the parts are 5, 4 and 6 characters with two one-character
            // separators, so the text is 17 long. The span then runs from 5+4+2 = 11 to 17,
            // coloring only the third part. Any other part count shows the text uncolored.
            var relatedArray = relatedText.split(",")
            if (relatedArray.size != 3) {
                relatedArray = relatedText.split("，")
            }
            var back = ""
            var deviceCount = ""
            var sceneCount = ""
            if (relatedArray.size == 3) {
                back = relatedArray[0]
                deviceCount = relatedArray[1]
                sceneCount = relatedArray[2]


                val spannableString = SpannableString(relatedText)
                spannableString.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.c)),
                    back.length + deviceCount.length + 2,
                    relatedText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                errorText.text = spannableString
            } else {
                errorText.text = relatedText
            }
        } else if (LocalAutoType.ASSOCIATION_ANOMALY.values.contains(status)) {
            errorLayout.setBackgroundResource(R.drawable.fitment_free_error_local_auto_bg)
            errorIcon.setImageDrawable(resources.getDrawable(R.drawable.fitment_warn_icon))
            binding.nameText.isEnabled = true
            val nonRelatedText = getString(R.string.l0)
            // Same split, but expecting two parts. For parts of 6 and 8 characters and one
            // separator (15 long), the first color covers 0..7 (the first part and the separator)
            // and the second covers 7..15.
            var nonRelatedArray = nonRelatedText.split(",")
            if (nonRelatedArray.size != 2) {
                nonRelatedArray = nonRelatedText.split("，")
            }
            var back = ""
            var deviceCount = ""
            if (nonRelatedArray.size == 2) {
                back = nonRelatedArray[0]
                deviceCount = nonRelatedArray[1]
                val spannableString = SpannableString(nonRelatedText)
                spannableString.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.o)),
                    0,
                    back.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.c)),
                    back.length + 1,
                    back.length + deviceCount.length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                errorText.text = spannableString
            } else {
                errorText.text = nonRelatedText
            }
            // The reason dialog needs both a stored reason and showFailDialog, which only a retry
            // click sets.
            if (!TextUtils.isEmpty(failReason) && showFailDialog) {
                showFailReasonDialog()
            }
        }

        // 点击重新查询下发状态
        errorLayout.setOnClickListener { v: View -> onRetryClick(v) }
    }

    /**
     * Repeat taps are dropped. showFailDialog is set before the query, so the query's result can
     * open the reason dialog.
     */
    private fun onRetryClick(v: View) {
        if (DoubleClick.isDoubleClick()) {
            return
        }
        showFailDialog = true
        mPresenter?.queryLocalAutomationStatus(taskId, taskLinkageRules.vtRuleId, null)
    }

    /**
     * true shows the error style, with text chosen by isDeviceGroup; false shows the success style
     * with the success text.
     */
    private fun showNetworkTip(error: Boolean) {
        errorLayout.visibility = View.VISIBLE
        if (error) {
            errorLayout.setBackgroundResource(R.drawable.fitment_free_error_tip_m4_bg)
            val errorIcon = errorIcon
            var d =
                ContextCompat.getDrawable(this, R.drawable.fitment_nonenet_tip_error)
            if (d != null) {
                DrawableUtils.a(d, ThingTheme.m4)
            }
            errorIcon.setImageDrawable(d)
            errorText.setTextColor(ContextCompat.getColor(this, R.color.B))
            val errorText = errorText
            val sb: StringBuilder =  StringBuilder();
            if (mPresenter.isDeviceGroup()) {
                sb.append(resources.getString(R.string.K0))
            } else {
                sb.append(resources.getString(R.string.C))
            }
            errorText.setText(sb.toString())
        } else {
            errorLayout.setBackgroundResource(R.drawable.fitment_free_error_tip_m3_bg)
            val errorIcon: ImageView =  errorIcon
            var d =
                ContextCompat.getDrawable(this, R.drawable.fitment_nonenet_tip_ok);
            if (d != null) {
                DrawableUtils.a(
                    d,
                    ContextCompat.getColor(this, R.color.A)
                )
            }
            errorIcon.setImageDrawable(d)

            val errorText: TextView = errorText
            errorText.setText(resources.getString(R.string.q))
            errorText.setTextColor(
                ContextCompat.getColor(this, R.color.A)
            )
        }
    }

    /**
     * When showSigMeshTip returns true, issuing is left to the callback passed in, which runs
     * checkAndIssue. Otherwise checkAndIssue runs now.
     */
    private fun issueLocalAutomation() {
        if (HotelSigMeshManager.getInstance().showSigMeshTip(this, taskId) { issueAfterPermission() }) {
            return
        }
        checkAndIssue()
    }

    private fun issueAfterPermission() {
        checkAndIssue()
    }

    /**
     * Returns without issuing when checkDevicesOnline is false. If the view model reports not
     * configured (called with false for its toast flag), a dialog is shown instead. Only after
     * both checks does the view model get the save request, with whether the rule is type 4 and
     * this view for callbacks.
     */
    private fun checkAndIssue() {
        if (!mPresenter.checkDevicesOnline()) {
            return
        }
        if (!viewModel!!.isConfigured(false)) {
            if (mPresenter != null) {
                mPresenter.showDialog(
                    "", getString(R.string.e0)
                )
            }
            return
        }
        viewModel?.singleSaveLinkSmartTask(
            taskLinkageRules.isLinkageRuleType4(),sceneId,taskLinkageRules,this
        )
    }

    /**
     * The message depends on whether the presenter reports a device group. Confirm only calls
     * markRuleValid.
     */
    private fun showRetryDialog() {
        val title = getString(R.string.E0)
        FamilyDialogUtils.showConfirmAndCancelDialog(
            this, title,
            getString(if (mPresenter != null && mPresenter.isDeviceGroup()) R.string.a0 else R.string.v3),
            getString(R.string.q), getString(R.string.h),
            object : FamilyDialogUtils.ConfirmAndCancelListener {
                override fun onCancelClick() {}
                override fun onConfirmClick() {
                    if (mPresenter != null) {
                        mPresenter.markRuleValid()
                    }
                }
            }
        )
    }

    /**
     * 显示删除确认 Dialog
     */
    private fun showDeleteDialog() {
        // Type 9 rules add a description line; other types pass an empty one. Confirm sends the
        // rule type, the rule's own taskId, the screen's taskId2 and the rule id to the presenter.
        // Both handlers return true.
        val message = resources.getString(R.string.J2) +
            "“${taskLinkageRules.name}”" + " ?"
        var desc = ""
        if(taskLinkageRules.linkageRuleType == 9){
            desc = resources.getString(R.string.T)
        }
        FamilyDialogUtils.showBooleanConfirmAndCancelDialog(
            this, message, desc,
            resources.getString(R.string.a),
            resources.getString(R.string.u), false,
            object : BooleanConfirmAndCancelListener {
                override fun onCancel(pVoid: Any?): Boolean {
                    return true
                }

                override fun onConfirm(pVoid: Any?): Boolean {
                    mPresenter?.let {
                        taskLinkageRules.linkageRuleType
                        it.deleteLinkageRule(
                            taskLinkageRules.linkageRuleType,
                            taskLinkageRules.taskId,
                            taskId2,
                            taskLinkageRules.ruleId
                        )
                    }
                    return true
                }
            }
        )
    }

    // 信息更新完成后关闭
    private fun finishDelayed() {
        finish()
    }

    override fun initSystemBarColor() {
        ThingBarUtils.setLightStatusBar(this, !ThingTheme.isDarkColor(R.color.r))
        ThingBarUtils.setStatusBarColor(
            this,
            ContextCompat.getColor(this, R.color.r),
            true
        )
    }

    /**
     * Builds the delete-failure text from the rule name, puts the message on a new line, and shows
     * it after 100 ms.
     */
    override fun showErrorToast(message: String?) {
        val sb = StringBuilder()
        sb.append(resources.getString(R.string.J2))
        sb.append("“")
        sb.append(taskLinkageRules.name)
        sb.append("”")
        sb.append(resources.getString(R.string.z))
        sb.append("\n")
        sb.append(message)
        ProgressUtils.showFailureStatusDelayed(this, sb.toString(), 100)
    }

    override fun showErrorMessage(errorMsg: String?, isShow: Boolean) {
    }

    /**
     * Shows a status dialog at once and asks the view model for a delayed refresh. The screen then
     * finishes one second later through the main handler.
     */
    override fun refreshScene() {
        val text = resources.getString(R.string.J2) +
            "“" + taskLinkageRules.name + "” " +
            resources.getString(R.string.E2)
        ProgressUtils.showStatusDialogDelayed(this, text, 0)
        viewModel?.refreshDelayed()
        handler.postDelayed({ finishDelayed() }, 1000)
    }

    /**
     * The loading dialog is cancelled and dropped here. The other callbacks only hide it, so
     * showLoadingDialog can show it again.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDestroy()
        if (loadingDialog != null) {
            loadingDialog?.cancel()
            loadingDialog = null
        }
    }

    /**
     * For rule type nine, the banner switches to the failed state as soon as loading is shown.
     */
    override fun showLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.hide()
        }
        ProgressUtils.showStatusDialogDelayed(
            this,
            resources.getString(R.string.U),
            1200
        )
        // 判断是否为本地关联类设备，若是，则渲染“发布失败”状态
        if (mPresenter != null && mPresenter.isRuleTypeNine()) {
            showIssuedFailStatus()
        }
    }

    fun onCreateSceneNeeded() {
        if (mPresenter != null) {
            mPresenter.showDialog(
                "", getString(R.string.I2)
            )
        }
    }

    /**
     * A non-empty list is treated as failure: its first entry is shown, or a fallback string if
     * that entry is empty. An empty list passes the scene id and rule on to updateSceneRule.
     */
    fun onDeliveryResult(mutableList: MutableList<String>, sceneId: String, taskLinkageRules: TaskLinkageRules ) {
        if(mutableList.size > 0) {
            if (loadingDialog != null) {
                loadingDialog!!.hide()
            }
            val message = mutableList[0]
            if(message.length>0){
                if (mPresenter != null) {
                    mPresenter.showDialog(
                        "", message
                    )
                }
            }else{
                if (mPresenter != null) {
                    mPresenter.showDialog(
                        "", getString(R.string.U)
                    )
                }
            }
        }else{
            if (mPresenter != null) {
                mPresenter.updateSceneRule(sceneId, taskLinkageRules)
            }
        }
    }

    // 下发失败回调
    override fun showWarning(message: String?) {
        // Stores the reason for showFailReasonDialog before switching to the failed banner.
        // showFailDialog is left as it is, so the dialog only opens if a retry set it.
        failReason = message
        if (loadingDialog != null) {
            loadingDialog!!.hide()
        }
        showIssuedFailStatus()
    }

    fun onUnconnectedTip() {
        if (mPresenter != null) {
            mPresenter.showDialog(
                "", getString(R.string.o0)
            )
        }
    }


    // 本地自动化下发状态回调
    override fun updateStatus(vtRuleIds: String, statusBean: ThingFitmentStatusBean) {
        // 关闭等待窗口，若之前有则被关闭
        if (loadingDialog != null) {
            loadingDialog!!.hide()
        }

        try {
            statusBean.processStatus = statusBean.processStatus
            // A successful bean enables the button and sets ruleSuccess before the status branches
            // run. So a success with a RELATED status still ends with the related banner and the
            // button disabled again.
            if (statusBean.success) {
                binding.nameText.isEnabled = true
                ruleSuccess = statusBean.success
                binding.nameText.text = resources.getString(R.string.r)
                binding.nameText.setBackgroundResource(R.drawable.fitment_bt_bg_solid_2)
            }

            // 若为本地关联，则展示已关联设备
            if (LocalAutoType.RELATED.values.contains(statusBean.processStatus)) {
                showRelatedStatus()
            }

            // 若关联异常，则展示关联失败设备
            else if (LocalAutoType.ASSOCIATION_ANOMALY.values.contains(statusBean.processStatus)) {
                // The message becomes failReason, with a fallback when it is empty. Only a Map of
                // actions reaches the adapter as the error map.
                failReason = statusBean.msg
                if (TextUtils.isEmpty(statusBean.msg)) {
                    failReason = resources.getString(R.string.b2)
                }
                if (statusBean.getActions() != null) {
                    if (statusBean.getActions() is Map<*, *>) {
                        val map: Map<String, Any> = statusBean.getActions() as
                            Map<String, Any>
                        taskAdapter.setErrorMap(map)
                        L.i(tag, "statusBean.actions map:$map")
                    } else {
                        L.i(tag, "statusBean.actions is not a Map.")
                    }
                } else {
                    L.i(tag, "statusBean.actions:$statusBean.actions")
                }
                showIssuedFailStatus()
            } else {
                // Any status outside RELATED and ASSOCIATION_ANOMALY shows the network error tip,
                // even after a success.
                showNetworkTip(true)
            }
        } catch (e: Exception) {
            // Any exception in the branches above ends with the failed banner.
            e.printStackTrace()
            showIssuedFailStatus()
            L.i(tag, "localAutomationIssuedStatusSuccess:$e")
        }
    }

    // 下发成功后刷新状态
    fun onIssueSuccess() {
        // onSceneSaved runs again to reset the button and banner, and the view model is refreshed.
        // Type nine then shows the related banner, while other types get the delete icon and a
        // status dialog after 1200 ms.
        if (loadingDialog != null) {
            loadingDialog!!.hide()
        }
        onSceneSaved()
        viewModel?.onRefresh()
        if (mPresenter != null && mPresenter.isRuleTypeNine()) {
            showRelatedStatus()
        } else {
            setupRightIcon()
            ProgressUtils.showStatusDialogDelayed(this, resources.getString(R.string.n0), 1200)
        }
    }

    // 根据规则状态刷新按钮与提示
    override fun onSceneSaved() {
        binding!!.nameText.visibility = View.VISIBLE
        errorLayout.visibility = View.GONE
        binding!!.nameText.isClickable = true

        // A type-one rule that is not a device group sets the button text from isNewLocalScene and
        // hasRuleId, then returns. The success network tip is shown only when configuration is 4.
        if ((mPresenter != null && mPresenter.isRuleTypeOne())) {
            if (!mPresenter.isDeviceGroup()) {
                if (mPresenter.isNewLocalScene()) {
                    binding!!.nameText.text = resources.getString(R.string.N1)
                } else if (mPresenter.hasRuleId()) {
                    binding!!.nameText.text = resources.getString(R.string.z2)
                    if(configuration == 4){
                        showNetworkTip(false)
                    }
                } else {
                    binding!!.nameText.text = resources.getString(R.string.M1)
                }
                return
            }
        }

        // Unmarked rules of type 2 or 4 show the issue text when their id is empty, and the retry
        // text with the error tip otherwise. Type 9 also has a related case. Marked rules hide the
        // button and show the success tip.
        if (mPresenter.isRuleUnmarked()) {
            binding!!.nameText.isClickable = true
            if (taskLinkageRules.isLinkageRuleType2()) {
                if (mPresenter.isRuleTypeTwoIdEmpty()) {
                    binding!!.nameText.text = resources.getString(R.string.M1)
                } else {
                    binding!!.nameText.text = resources.getString(R.string.r)
                    showNetworkTip(true)
                }
            } else if (taskLinkageRules.isLinkageRuleType9()) {
                if (mPresenter.isNotAssociated()) {
                    binding!!.nameText.text = resources.getString(R.string.M1)
                } else if (mPresenter.isRelatedRule()) {
                    showRelatedStatus()
                } else {
                    binding!!.nameText.text = resources.getString(R.string.r)
                    showNetworkTip(true)
                }
            } else if (taskLinkageRules.isLinkageRuleType4()) {
                if (mPresenter.isRuleTypeFourIdEmpty()) {
                    binding!!.nameText.text = resources.getString(R.string.M1)
                } else {
                    binding!!.nameText.text = resources.getString(R.string.r)
                    showNetworkTip(true)
                }
            }
        } else {
            binding!!.nameText.visibility = View.GONE
            errorLayout.visibility = View.VISIBLE
            showNetworkTip(false)
        }
    }

    // 初始化UI
    override fun initData() {
        super.initData()
        onSceneSaved()
        // Type-1 rules hide the header and show the action text. The condition list is attached
        // only in the else branch, so it is never set up for them.
        if (isRelatedType) {
            binding!!.headerLayout.visibility = View.GONE
            binding!!.actionText.visibility = View.VISIBLE
            binding!!.tipText.text = if (isRelatedType) {
                resources.getString(R.string.w3)
            } else resources.getString(R.string.m)
            binding!!.actionText.text = resources.getString(R.string.l)
        } else {
            binding!!.sceneRecyclerView.layoutManager = LinearLayoutManager(this)
            binding!!.sceneRecyclerView.adapter = conditionAdapter
            // Match type 2 selects one count label; anything else, including no presenter, selects
            // the other.
            binding.countText.text = if (mPresenter != null && mPresenter.getMatchType() == 2) {
                getString(R.string.x2)
            }else{
                getString(R.string.y2);
            }
            binding!!.tipText.text = resources.getString(R.string.m)
        }
        // For rules that are not device groups, the action text and tip are set again with the
        // same rule-type choice. This overrides what either branch above wrote.
        if (!taskLinkageRules.deviceGroup) {
            binding!!.actionText.visibility = View.VISIBLE
            binding!!.tipText.text = if (isRelatedType) {
                resources.getString(R.string.w3)
            } else resources.getString(R.string.m)
            binding!!.actionText.text = resources.getString(R.string.l)
        }
        // The action list is attached for every rule type.
        binding!!.deviceRecyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.deviceRecyclerView.adapter = taskAdapter

        // 渲染设备关联失败情况
        if (taskLinkageRules.isLinkageRuleType9()) {
            // For type 9, a stored RELATED status shows the related banner at once. A stored
            // anomaly starts a status query with showFailDialog false, so no reason dialog pops
            // up, and shows the failed banner right away.
            if (LocalAutoType.ASSOCIATION_ANOMALY.values
                    .contains(taskLinkageRules.processStatus)
                || LocalAutoType.RELATED.values
                    .contains(taskLinkageRules.processStatus)
            ) {
                if (LocalAutoType.RELATED.values
                        .contains(taskLinkageRules.processStatus)
                ) {
                    showRelatedStatus()
                } else if (LocalAutoType.ASSOCIATION_ANOMALY.values
                        .contains(taskLinkageRules.processStatus)
                ) {

                    // 查询失败设备
                    if (taskLinkageRules.isLinkageRuleType9()) {
                        showFailDialog = false
                        mPresenter?.queryLocalAutomationStatus(
                            taskId,
                            taskLinkageRules.vtRuleId, null
                        )
                    }
                    showIssuedFailStatus()
                }
            }
        }

    }

    /**
     * 显示等待窗口
     */
    fun showLoadingDialog() {
        // Created only once. Later calls show the existing instance again.
        if (loadingDialog == null) {
            loadingDialog = ProgressUtils.showLoadingDialogRes(this, R.string.p0)
        } else if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    /**
     * Implemented outside this activity and bound through the companion. isConfigured gates
     * checkAndIssue, and singleSaveLinkSmartTask receives the issue request from it.
     */
    interface IViewModel {
        fun onRefresh()

        // 是否配网
        fun isConfigured(showToast: Boolean): Boolean

        fun refreshDelayed()

        fun singleSaveLinkSmartTask(isNet: Boolean, sceneId: String, taskLinkageRules: TaskLinkageRules, view: NetRoomSceneInfoContract.INetRoomSmartInfoView?)
    }

}
