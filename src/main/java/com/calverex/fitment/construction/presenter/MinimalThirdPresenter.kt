/*
 * Presenter for a screen that submits a fitment task and shows its linkage rules. At construction
 * it creates a NetWorkDeliverManager for the task and record ids and registers itself as its
 * result listener. submitTask goes through that manager, which reports back via onDeliverSuccess
 * or onDeliverError. Tips posted to SmartViewModel.tipLive are routed to timed status dialogs or a
 * tip dialog. countLinkageRules fills the per-type counts that menu clicks from showRuleMenu read
 * later, so it should run before the menu is used; onDestroy cancels the pending tip jobs and the
 * stored dialog.
 */
package com.calverex.fitment.construction.presenter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.calverex.fitment.construction.R
import com.calverex.fitment.construction.manager.CheckManager
import com.calverex.fitment.construction.ui.contract.MinimalThirdContract
import com.calverex.fitment.free.ui.activity.UnauthorizedDevicesActivity
import com.calverex.fitment.free.ui.activity.limit.LimitRoomDetailActivity
import com.calverex.fitment.free.ui.bean.NetRoomSceneBean
import com.calverex.fitment.free.ui.model.SmartViewModel
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.mvp.presenter.BasePresenter
import com.calverex.smart.fitment.network.deliver.manager.NetWorkDeliverManager
import com.calverex.smart.fitment.ui.base.bean.TipType
import com.calverex.smart.fitment.ui.base.ext.postDelayedAndAwait
import com.calverex.smart.fitment.ui.base.view.MenuMinimalBean
import com.calverex.smart.fitment.ui.base.view.OnMenuClickListener
import com.calverex.smart.fitment.ui.base.view.ShapeAppearanceWindowMinimal
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import kotlinx.coroutines.Job

class MinimalThirdPresenter(
    private val context: Context?,
    private val mTaskId: String?,
    private val recordId: String?,
    private val asyncExecuteTask: Boolean?,
    private val linkRuleList: List<TaskLinkageRules>?,
    private val fitmentTask: ThingFitmentTaskDetailBean?,
    private val smartViewModel: SmartViewModel?,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val mView: MinimalThirdContract.IMinimalThirdView
) : BasePresenter(), NetWorkDeliverManager.DeliverResultListener {
    /**
     * 错误提示
     */
    private var errorJob: Job? = null

    /**
     * 成功的提示
     */
    private var successJob: Job? = null

    /**
     * 异常的弹框
     */
    private var dialog: Dialog? = null

    /**
     * 联动规则数量
     */
    private var linkageRuleCount: Int = 0
    /**
     * Refilled on each menu click with the rules of linkRuleList whose type equals the clicked
     * entry's type; passed to the view together with its first element.
     */
    private val matchedRules = mutableListOf<TaskLinkageRules>()
    /**
     * Maps linkage rule type (1, 2, 5 or 9) to its count from countLinkageRules; only types with
     * at least one counted scene get a key, and onMenuItemClick leaves its count at 0 for types
     * with no key.
     */
    private val ruleCountMap = mutableMapOf<Int, Int>()

    private val tag = MinimalThirdPresenter::class.java.simpleName
    /**
     * Built with the constructor's task id, record id and async flag before init runs, so init can
     * use it with the non-null assertion.
     */
    private var deliverManager: NetWorkDeliverManager? = NetWorkDeliverManager(
        mTaskId,
        recordId,
        asyncExecuteTask
    )

    init {
        // The manager calls this presenter back through DeliverResultListener, which is how
        // delivery results reach onDeliverSuccess and onDeliverError.
        deliverManager!!.setResultListener(this)
        deliverManager?.setEnabledFlag(this.asyncExecuteTask)
        L.i(tag, "asyncExecuteTask:$asyncExecuteTask")
    }

    private fun showError(tip: String?) {
        hideProgress()
        ProgressUtils.showErrorStatus(context, tip)
        // The job is kept so onDestroy can cancel it; the block runs only while the lifecycle is
        // at least CREATED, and the status dialog is dismissed 2000 ms later through mHandler.
        errorJob = lifecycleScope.launchWhenCreated {
            mHandler.postDelayedAndAwait(2000L) {
                ProgressUtils.dismissStatusDialog()
            }
        }
    }

    private fun showSuccess(tip: String?) {
        hideProgress()
        ProgressUtils.showStatusDialog(context, tip)
        // Same timing as showError, but shows the normal status dialog; the job is kept for
        // cancelling in onDestroy.
        successJob = lifecycleScope.launchWhenCreated {
            mHandler.postDelayedAndAwait(2000L) {
                ProgressUtils.dismissStatusDialog()
            }
        }
    }

    /**
     * 弹出提示框，已显示的先关闭
     */
    fun showErrorDialog(error: String?) {
        ProgressUtils.dismissFullPageLoading()
        // Only one tip dialog is tracked at a time: a visible one is dismissed before the
        // reference is replaced.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        dialog = FamilyDialogUtils.showTipDialog(context, error, "")
    }

    /**
     * 提交任务
     */
    fun submitTask() {
        lifecycleScope.launchWhenStarted {
            // Runs once the lifecycle reaches STARTED; any rule that does not match the current
            // task template makes the manager ask for confirmation with those ids instead of
            // committing directly.
            val unmatchedRuleIds = getUnmatchedRuleIds()
            if (unmatchedRuleIds.isNotEmpty()) {
                deliverManager?.showConfirmDialog(context, unmatchedRuleIds)
            } else {
                deliverManager?.commitTaskCheck(false, "")
            }
        }
    }

    /**
     * 统计联动规则
     */
    fun countLinkageRules(netRoomSceneList: List<NetRoomSceneBean>) {
        // All four counters start at zero; they are recomputed from scratch on each call while
        // ruleCountMap keeps the values it had for keys not touched.
        val counts = listOf(0, 0, 0, 0)
        var floorCount: Int = counts[0]
        var positiveCount = counts[1]
        var customerCount = counts[2]
        var digitalCount = counts[3]
        for (item in netRoomSceneList) {
            // Only scenes with configuration 2, 3 or 4 are counted, and only rule types 1, 2, 5
            // and 9; for example scenes (config 2, type 1), (config 4, type 1), (config 1, type
            // 2), (config 3, type 9) give type 1 → 2, type 9 → 1 and a total of 3.
            if (item.configuration != 2 && item.configuration != 4 && item.configuration != 3) continue
            when (item.linkageRuleType) {
                1 -> {
                    floorCount++
                    ruleCountMap[item.linkageRuleType] = floorCount
                }
                2 -> {
                    positiveCount++
                    ruleCountMap[item.linkageRuleType] = positiveCount
                }
                5 -> {
                    customerCount++
                    ruleCountMap[item.linkageRuleType] = customerCount
                }
                9 -> {
                    digitalCount++
                    ruleCountMap[item.linkageRuleType] = digitalCount
                }
            }
        }
        // The total feeds getRuleCount and the summary shown for the first menu entry.
        linkageRuleCount = (floorCount + positiveCount + customerCount + digitalCount)
    }

    /**
     * 获取总联动规则数量
     */
    fun getRuleCount(): Int {
        return linkageRuleCount
    }

    fun updateRules(linkRuleList: List<TaskLinkageRules>?) {
        // Does nothing when smartViewModel is null.
        smartViewModel?.adapterTaskRulesData(linkRuleList)
    }

    override fun onDeliverSuccess(taskId: String?) {
        // context must be an Activity and asyncExecuteTask non-null here; the task id is returned
        // as a result only in the synchronous case, while the activity is finished in both cases.
        val activity: Activity = context as Activity
        if (!asyncExecuteTask!!) {
            val intent = Intent()
            intent.putExtra("task_id", taskId)
            activity.setResult(Activity.RESULT_OK, intent)
        }
        activity.finish()
    }

    fun checkFitmentRules(): Boolean {
        return CheckManager.checkUnconfiguredQuietly(context, fitmentTask, mView)
    }

    override fun onStatusChanged(taskStatus: Int) {

    }

    override fun onDeliverError(errorCode: String?, errorMsg: String?) {
        // One specific error code opens UnauthorizedDevicesActivity with the task and record ids,
        // using LimitRoomDetailActivity.REQUEST_CODE_REFRESH as request code; the early return
        // means no tip dialog is shown for it.
        if (TextUtils.equals(errorCode, "10640751")) {
            val bundle = Bundle()
            bundle.putString("BUNDLE_KEY_TASK_ID", mTaskId)
            bundle.putString("BUNDLE_KEY_RECORD_ID", recordId)
            val activity: Activity = context as Activity
            UnauthorizedDevicesActivity.start(
                activity,
                bundle,
                LimitRoomDetailActivity.REQUEST_CODE_REFRESH
            )
            return
        }
        // Every other error code shows errorMsg in a tip dialog.
        FamilyDialogUtils.showTipDialog(context, errorMsg, "")
    }

    /**
     * 获取不匹配的规则的id
     */
    fun getUnmatchedRuleIds(): List<String> {
        // Collects the ruleId of each rule flagged as not matching the current task template, in
        // list order; an empty result lets submitTask commit directly. linkRuleList must be
        // non-null.
        var res = ArrayList<String>()
        for (i in linkRuleList!!.indices) {
            if (linkRuleList[i].isNotMatchNowTaskTemplate) {
                res!!.add(linkRuleList[i].ruleId)
            }
        }
        return res
    }

    /**
     * The observer is attached once the scope reaches STARTED and is tied to the given owner; each
     * visible tip is dispatched by type, then hideTip is called whatever the type was.
     */
    fun initTipsDialog(lifecycleOwner: LifecycleOwner) {
        lifecycleScope.launchWhenStarted {
            smartViewModel?.tipLive?.observe(lifecycleOwner) {
                if (it.show) {
                    when (it.type) {
                        TipType.ERROR -> showError(it.content)
                        TipType.SUCCESS -> showSuccess(it.content)
                        TipType.HINT -> showErrorDialog(it.content)
                        else -> {}
                    }
                    smartViewModel?.hideTip()
                }
            }
        }
    }

    /**
     * Null when smartViewModel is null, otherwise whether the view model reports an unconfigured
     * scene.
     */
    val isViewModelValid: Boolean?
        get() = smartViewModel?.hasUnconfiguredScene()

    fun checkFitmentAlert(): Boolean {
        // Both check methods delegate to CheckManager with the same context, task and view and
        // return its result unchanged.
        return CheckManager.checkFailedValidation(context, fitmentTask, mView)
    }

    fun showRuleMenu(linkRulesBean: TaskLinkageRules?, view: TextView) {
        val menuDataList = mutableListOf<MenuMinimalBean>()
        // mutableMapOf keeps insertion order, so menu entries follow the order in which each rule
        // type first appears in linkRuleList.
        val rules = mutableMapOf<Int, MutableList<TaskLinkageRules>>()
        val FloorRules = mutableListOf<TaskLinkageRules>()
        val positiveRules = mutableListOf<TaskLinkageRules>()
        val digitalRules = mutableListOf<TaskLinkageRules>()
        val customerRules = mutableListOf<TaskLinkageRules>()

        // Title indices used: 0 for the total entry, 1 for type 1, 2 for type 2, 3 for type 9 and
        // 4 for type 5.
        val titles = context?.resources?.getStringArray(R.array.a)
        var count = 0
        linkRuleList?.run {
            forEach {
                // For types [2, 1, 2] count becomes 3 and rules holds 2 → two rules, then 1 → one
                // rule, giving menu entries total (3), type 2 (2), type 1 (1).
                when (it.linkageRuleType) {
                    1 -> {
                        count++
                        FloorRules.add(it)
                        rules[it.linkageRuleType] = FloorRules
                    }
                    2 -> {
                        count++
                        positiveRules.add(it)
                        rules[it.linkageRuleType] = positiveRules
                    }
                    5 -> {
                        count++
                        customerRules.add(it)
                        rules[it.linkageRuleType] = customerRules
                    }
                    9 -> {
                        count++
                        digitalRules.add(it)
                        rules[it.linkageRuleType] = digitalRules
                    }
                }
            }
        }
        val bean = MenuMinimalBean(titles?.get(0), count, false, 0)
        // With no rule selected the total entry is the checked one; otherwise the entry whose type
        // equals the selected rule's type is checked.
        if (linkRulesBean == null) {
            bean.checked = true
        }
        menuDataList.add(bean)
        for ((key, value) in rules) {
            // Each entry is a clone of the first one. Title, iconId (here the rule count of that
            // type), checked state and linkageRuleType are all overwritten.
            val clone = bean.clone()
            when (key) {
                1 -> {
                    clone.title = titles?.get(1)
                    clone.iconId = value.size
                    clone.checked = linkRulesBean != null && linkRulesBean.linkageRuleType == key
                    clone.linkageRuleType = key
                }
                2 -> {
                    clone.title = titles?.get(2)
                    clone.iconId = value.size
                    clone.checked = linkRulesBean != null && linkRulesBean.linkageRuleType == key
                    clone.linkageRuleType = key
                }
                5 -> {
                    clone.title = titles?.get(4)
                    clone.iconId = value.size
                    clone.checked = linkRulesBean != null && linkRulesBean.linkageRuleType == key
                    clone.linkageRuleType = key
                }
                9 -> {
                    clone.title = titles?.get(3)
                    clone.iconId = value.size
                    clone.checked = linkRulesBean != null && linkRulesBean.linkageRuleType == key
                    clone.linkageRuleType = key
                }
            }
            menuDataList.add(clone)
        }
        // The popup is anchored to the given view, and a click is handled by the item alone, with
        // its position ignored.
        val windowMinimal = ShapeAppearanceWindowMinimal.newBuilder()
            .setAnchorView(view).setData(menuDataList)
            .setMenuClickListener(object : OnMenuClickListener {
                override fun onMenuClick(position: Int, item: MenuMinimalBean) {
                    onMenuItemClick(item)
                }
            }).build()
        windowMinimal.show()
    }

    private fun onMenuItemClick(item: MenuMinimalBean) {
        var count = 0
        // The count comes from ruleCountMap, which is based on the scene list passed to
        // countLinkageRules, while the rules come from linkRuleList, so the two need not agree.
        for ((key, value) in ruleCountMap) {
            if (key == item.linkageRuleType) {
                count = value
            }
        }

        matchedRules.clear()
        linkRuleList?.forEach { rule ->
            if (rule.linkageRuleType == item.linkageRuleType) {
                matchedRules.add(rule)
            }
        }
        // The first menu entry is built with 0 as its last argument. Every other entry gets its
        // rule type as linkageRuleType, so 0 shows the total and all rules with no rule selected.
        if (item.linkageRuleType == 0) {
            mView.showLinkageSummary(linkageRuleCount, null, linkRuleList)
        } else {
            // Each rule type other than 0 comes from a key of the rules map in showRuleMenu, which
            // holds only types with at least one rule in linkRuleList. matchedRules is therefore
            // not empty here.
            mView.showLinkageSummary(count, matchedRules[0], matchedRules)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the jobs stops any pending delayed dismissal; the tracked dialog is cancelled
        // and released.
        errorJob?.cancel()
        successJob?.cancel()
        dialog?.cancel()
        dialog = null
    }

    private fun hideProgress() {
        ProgressUtils.dismissFullPageLoading()
    }
}
