/*
 * Runs the issuing of a multi-control linkage rule: it reads the parent rule and task id lazily
 * from the activity's intent extras. It saves each child group that has no ruleId through the
 * fitment task SDK, after swapping position ids for device ids from TemplatePositionCache. A
 * successful save records the returned id under the group's vtRuleId so that later rule-trigger
 * actions can reference it. It then re-queries the rules so the server ruleId is written back. The
 * loading dialog and the id map are shared by all saves. The event-bus registration made at
 * construction is undone in onDestroy.
 */
package com.calverex.fitment.free.ui.contract.presenter

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.calverex.fitment.free.R
import com.calverex.fitment.free.ui.activity.UnauthorizedDevicesActivity
import com.calverex.fitment.free.ui.activity.limit.LimitRoomDetailActivity
import com.calverex.fitment.free.ui.bean.LinkageRuleAddStrBean
import com.calverex.fitment.free.ui.contract.NetRoomSceneInfoContract
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache
import com.calverex.fitment.free.ui.logic.scene.SceneManager
import com.calverex.fitment.free.ui.model.ValideSceneModel
import com.calverex.fitment.free.util.MMKVTool
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback
import com.calverex.smart.android.base.ThingSmartSdk
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.ThingSdk
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class MultiControlPanelPresenter(
    mContext: Activity,
    view: NetRoomSceneInfoContract.INetRoomSmartInfoView?
) : NetRoomSceneInfoContract.INetRoomSceneInfoPresenter() {
    val activity: Activity = mContext

    val view: NetRoomSceneInfoContract.INetRoomSmartInfoView? = view

    /**
     * Casting a null extra to the non-null TaskLinkageRules throws on first access, so the
     * launching intent must carry a "scene" extra.
     */
    val taskLinkageRules: TaskLinkageRules by lazy {
        activity.intent.extras?.getSerializable("scene") as TaskLinkageRules
    }
    /**
     * Falls back to an empty string, which makes issueMultiControl return without doing anything.
     */
    val taskId: String by lazy {
        activity.intent.extras?.getString("BUNDLE_KEY_TASK_ID") ?: ""
    }
    private val fitmentTaskData by lazy { ThingFitmentSDK.newFitmentTaskDataInstance() }
    /**
     * The SDK task instance is bound to taskId at first use, so the intent extra must already be
     * readable when it is created.
     */
    private val fitmentTaskAction: IThingFitmentSmartTask by lazy {
        ThingFitmentSDK.newFitmentTaskInstance(taskId)
    }
    /**
     * Maps a saved group's vtRuleId to the id returned by its save. Actions of type ruleTrigger or
     * deviceGroupDpIssue look up their entityId here, and onDestroy empties the map.
     */
    private val resultsByRuleId = mutableMapOf<String, String>()
    private val logTag = "MultiControlPanelPresenter"
    private var dialog: Dialog? = null
    /**
     * Set by issueMultiControl before any save starts, and copied into every payload of that pass.
     */
    private var issueDgId = ""

    /**
     * Paired with the unregister in onDestroy. Without it, onEventMainThread never fires.
     */
    init {
        ThingSdk.getEventBus().register(this)
    }

    /**
     * 保存联动规则并下发
     * @param sceneId String
     */
    private fun saveLinkageRule(sceneId: String, taskLinkageRules: TaskLinkageRules, failedNames: MutableList<String>) {
        // Builds a flat payload from the group, serializes it with fastjson and sends it
        // asynchronously. The callback either records the new id and re-queries the rules, or
        // reports the failure.
        val linkageRuleAddBean = LinkageRuleAddStrBean()
        linkageRuleAddBean.isEnabled = true
        linkageRuleAddBean.matchType = taskLinkageRules.matchType
        linkageRuleAddBean.name = taskLinkageRules.name
        linkageRuleAddBean.dgId = issueDgId
        linkageRuleAddBean.ruleSource = 9
        linkageRuleAddBean.linkageRuleType = taskLinkageRules.linkageRuleType
        linkageRuleAddBean.ruleType = taskLinkageRules.ruleType
        linkageRuleAddBean.vtRuleId = taskLinkageRules.vtRuleId
        // When no user is signed in, uid stays null and goes into the payload as null.
        val user = ThingHomeSdk.getUserInstance().user
        val uid = user?.uid
        linkageRuleAddBean.uid = uid
        val tasks = taskLinkageRules.actions
        // This mutates the actions in place until the payload is built; the ids are put back then,
        // so a group saved again maps them afresh. Rule-referencing actions take the saved id of
        // the rule they name, which is null if that rule is unsaved. Delay and push keep their id.
        // All others map a position id to a device id, which is empty when nothing matches.
        val actionIds = tasks?.map { it.entityId }
        tasks?.forEach {
            it.entityId = when (it.actionExecutor) {
                "ruleTrigger", "deviceGroupDpIssue" ->
                    resultsByRuleId[it.entityId]
                "delay", "appPushTrigger" ->
                    it.entityId
                else ->
                    getDeviceIdByPosition(it.entityId)
            }
        }
        linkageRuleAddBean.actions = taskLinkageRules.actions
        val conditions = taskLinkageRules.conditions
        // The original ids are captured here so they can be restored by index. Unlike actions,
        // every condition goes through the position-to-device lookup.
        val conditionIds = conditions?.map { it.entityId }
        conditions?.forEach { taskLinkageRuleCondition ->
            val entityId = taskLinkageRuleCondition.entityId
            val deviceId = getDeviceIdByPosition(entityId)
            taskLinkageRuleCondition.entityId = deviceId
        }
        linkageRuleAddBean.conditions = taskLinkageRules.conditions
        // Serialization has to happen before the restores below, otherwise the payload would carry
        // position ids instead of device ids.
        val result = JSON.toJSONString(linkageRuleAddBean)
        // actionIds is non-null whenever tasks is, because both come from the same list.
        tasks?.forEachIndexed { i, it -> it.entityId = actionIds!![i] }
        conditions?.forEachIndexed { i, it -> it.entityId = conditionIds!![i] }
        fitmentTaskAction.saveLinkagule(taskId, result, object : IThingFitmentResultCallback<String> {
            override fun onSuccess(result: String) {
                // Keyed by vtRuleId, because that is the value other groups' ruleTrigger actions
                // hold as their entityId.
                resultsByRuleId[taskLinkageRules.vtRuleId] = result
                // The SDK callback may arrive off the main thread, so dialog and view work is
                // posted to the UI thread.
                activity.runOnUiThread { querySceneAfterIssue(sceneId, taskLinkageRules) }

            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                failedNames.add(taskLinkageRules.name)
                activity.runOnUiThread {
                    showIssueResult(errorMessage)
                }
                // 当点击下发部分设备无权限时，跳转至无权限设备页面
                if (!TextUtils.equals(errorCode, "10640751")) {
                    L.i(logTag, "error：${errorMessage}")
                } else {
                    val bundle = Bundle()
                    bundle.putString("BUNDLE_KEY_TASK_ID", taskId)
                    UnauthorizedDevicesActivity.start(
                        activity,
                        bundle,
                        LimitRoomDetailActivity.REQUEST_CODE_REFRESH
                    )
                }
            }

            // Every callback hides the shared dialog, so it disappears when the first of possibly
            // several parallel saves returns.
            private fun showIssueResult(errorMessage: String?) {
                dialog?.run {
                    hide()
                }
                // Status 5 is recomputed from the current ruleIds. In that case the error goes to
                // the view; otherwise a status dialog is shown for 1200 ms.
                if (getMultiControlStatus() == 5) {
                    view?.showErrorMessage(errorMessage, true)
                } else {
                    ProgressUtils.showStatusDialogDelayed(
                        activity,
                        activity.resources.getString(R.string.U),
                        1200
                    )
                }
                L.i(logTag, "Issued fail:taskId=$taskId")
            }

            private fun querySceneAfterIssue(sceneId: String, taskLinkageRules: TaskLinkageRules) {
                dialog?.run {
                    hide()
                }
                // 下发成功后重新获取策略列表，更新下发成功的状态
                queryLinkageRules(taskId, sceneId, taskLinkageRules)
            }
        })

    }

    /**
     * query Linkage rules
     *
     * @param taskId String
     */
    private fun queryLinkageRules(
        taskId: String,
        sceneId: String,
        taskLinkageRules: TaskLinkageRules
    ) {
        // Fetches all rules of the task and looks for the parent matching sceneId, either by
        // vtRuleId or, when that is empty, by ruleId.
        fitmentTaskAction.quereyLinkagerule(taskId, object : IThingFitmentResultCallback<java.util.ArrayList<TaskLinkageRules>> {
            override fun onSuccess(data: java.util.ArrayList<TaskLinkageRules>?) {
                data?.forEach {
                    val multiControlGroups = it.multiControlGroups
                    multiControlGroups?.forEach { childRule ->
                        if (sceneId == it.vtRuleId ||
                            (it.vtRuleId.isNullOrEmpty() && sceneId == it.ruleId)
                        ) {
                            // Every child of a matching parent overwrites the ruleId, so the last
                            // child's ruleId is the one that remains.
                            taskLinkageRules.ruleId = childRule.ruleId
                            // Also written into the presenter's own rule, because
                            // markRuleValidAndFinish uses that ruleId as its MMKV key.
                            this@MultiControlPanelPresenter.taskLinkageRules.ruleId = childRule.ruleId
                            L.i(logTag, "taskLinkageRules.ruleId =：${childRule.ruleId}")
                        }
                    }
                }
                activity.runOnUiThread {
                    hideLoadingView()
                }
                L.i(logTag, "getQueryLinkageRule：success")
            }

            override fun onError(errorCode: String?, error: String?) {
                activity.runOnUiThread {
                    showLoadingView()
                }
                L.i(logTag, "getQueryLinkageRule errorCode:$errorCode===errorMessage:$error")
            }

            private fun hideLoadingView() {
                view?.hideLoading()
            }

            private fun showLoadingView() {
                view?.showLoading()
            }

        })
    }


    /**
     * 0：均未下发，5：部分下发，2：全部下发
     */
    fun getMultiControlStatus(): Int {
        // Collects the distinct groups whose ruleId is empty, removing any group that has one. The
        // remaining count is then compared with the group total. Example: with 3 groups and 1
        // unsaved, tempSize is 1, which lies in 1 until 3, so the result is 5.
        try {
            var multiControlIssuedStatus = 0
            val allLinkageRules = CopyOnWriteArrayList<TaskLinkageRules>()
            val multiControlGroupSize = taskLinkageRules.multiControlGroups?.size ?: 0
            taskLinkageRules.multiControlGroups?.forEach {
                if (!it.ruleId.isNullOrEmpty()) {
                    if (allLinkageRules.isNotEmpty()) {
                        allLinkageRules.remove(it)
                    }
                } else if (!allLinkageRules.contains(it)) {
                    allLinkageRules.add(it)
                }
            }
            val tempSize = allLinkageRules.size
            L.i(logTag, "tempSize:$tempSize")
            // With no groups at all, 0 equals 0 and this first branch returns 0, not 2.
            if (tempSize == multiControlGroupSize) {
                multiControlIssuedStatus = 0
            } else if (tempSize in 1 until multiControlGroupSize) {
                multiControlIssuedStatus = 5
            } else if (tempSize == 0) {
                multiControlIssuedStatus = 2
            }
            return multiControlIssuedStatus
        } catch (e: Exception) {
            e.printStackTrace()
            L.i(logTag, "multiControlIssuedStatus error")
        }
        return 0
    }

    /**
     * 下发联控策略
     */
    fun issueMultiControl(sceneId: String, dgId: String, associatedStatus: Boolean?) {
        // A missing task id or dgId ends the call silently, with no tip shown.
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(dgId)) {
            return
        }
        // Refuses to issue while any ruleTrigger or deviceGroupDpIssue action points at a rule
        // with no saved id yet. The return inside the inline forEach leaves issueMultiControl
        // itself.
        taskLinkageRules.multiControlGroups.forEach { linkageRules ->
            linkageRules.actions?.forEach { task ->
                if ((task.actionExecutor == "deviceGroupDpIssue" || task.actionExecutor == "ruleTrigger") && TextUtils.isEmpty(
                        resultsByRuleId[task.entityId]
                    )
                ) {
                    val errMsg = activity.resources.getString(R.string.I2)
                    showTip("", errMsg)
                    return
                }
            }
        }
        // A null associatedStatus throws here. A true value blocks the issue with a tip.
        if (associatedStatus!!) {
            val errMsg = activity.resources.getString(R.string.o0)
            showTip("", errMsg)
            return
        }
        // The dialog is created once and reused by later issues; onDestroy cancels it.
        if (dialog == null) {
            dialog = ProgressUtils.showLoadingDialogRes(activity, R.string.p0)
        } else {
            dialog?.show()
        }
        try {
            issueDgId = dgId
            val failedNames = ArrayList<String>()
            // Only groups without a ruleId are saved. Each save is asynchronous, so their
            // callbacks can finish in any order.
            taskLinkageRules.multiControlGroups.forEach { linkageRules ->
                if (linkageRules.ruleId.isNullOrEmpty()) {
                    saveLinkageRule(sceneId, linkageRules, failedNames)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            dialog?.run {
                hide()
            }
            view?.showLoading()
        }
    }

    /**
     * 保存成功,更新场景按钮，并设置场景有效
     */
    fun markRuleValidAndFinish() {
        // Stores true under the ruleId filled in by queryLinkageRules. The view is then told to
        // mark the scene saved and to close.
        MMKVTool.getMMKV(activity).putBoolean(taskLinkageRules.ruleId, true)
        ThingSmartSdk.getEventBus().post(ValideSceneModel())
        view?.onSceneSaved()
        view?.finishActivity()
    }

    fun showTip(title: String, content: String) {
        // The cancel text is empty, and both listener methods return true.
        FamilyDialogUtils.showBooleanConfirmAndCancelDialog(
            activity,
            title,
            content,
            activity.resources.getString(R.string.k0),
            "",
            true,
            object : BooleanConfirmAndCancelListener {
                override fun onCancel(data: Any): Boolean {
                    return true
                }

                override fun onConfirm(data: Any): Boolean {
                    return true
                }
            }
        )
    }

    fun isDeviceGroup() = taskLinkageRules.deviceGroup

    fun isMultiControlType(): Boolean {
        // True only when linkageRuleType equals 5.
        val vaildRuleType = 5
        return taskLinkageRules.linkageRuleType == vaildRuleType
    }

    /**
     * Scans the cached positions of this task in order, so a later match overwrites an earlier
     * one. Returns an empty string when nothing matches or when the matching deviceId is null.
     */
    fun getDeviceIdByPosition(entityId: String): String {
        var deviceId = ""
        val devList = TemplatePositionCache.getInstance().getPositions(taskId)
        devList.forEach { device ->
            if (device.positionId == entityId) {
                deviceId = device.deviceId ?: ""
            }
        }
        return deviceId
    }

    override fun onEventMainThread(event: ValideSceneModel?) {
        // Closes the page 200 ms after the event, using the handler provided by the base
        // presenter.
        mHandler.postDelayed({
            finishPage()
        }, 200L)
    }

    private fun finishPage() {
        view?.run { finishActivity() }
    }

    /**
     * Clears the saved ids, drops the task from SceneManager, unregisters from the event bus and
     * cancels the dialog, so a new screen starts without leftover state.
     */
    override fun onDestroy() {
        super.onDestroy()
        resultsByRuleId.clear()
        SceneManager.clearTask(taskId)
        ThingSdk.getEventBus().unregister(this)
        if (dialog != null) {
            dialog?.run {
                cancel()
                dialog = null
            }
        }

    }
}
