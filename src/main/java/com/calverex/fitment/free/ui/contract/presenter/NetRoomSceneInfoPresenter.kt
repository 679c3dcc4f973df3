/*
 * Backs a screen that shows one scene or linkage rule of a fitment task. The rule and task id come
 * from the launching Intent. Predicates answer rule-type and status questions, and action and
 * condition lists for display are built by matching entity ids to cached template positions and
 * SDK device data. SDK calls query the rule, delete it or fetch its local automation status, and
 * their callbacks move to the UI thread before calling the view. The presenter registers with an
 * event bus when built and unregisters in onDestroy, which also drops the task's SceneManager
 * cache and the progress dialog.
 */
package com.calverex.fitment.free.ui.contract.presenter

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.calverex.fitment.free.R
import com.calverex.fitment.free.ui.activity.smart.NetExecuteSceneActivity
import com.calverex.fitment.free.ui.bean.NetRoomSceneInfoBean
import com.calverex.fitment.free.ui.contract.NetRoomSceneInfoContract
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache
import com.calverex.fitment.free.ui.logic.scene.LocalAutoType
import com.calverex.fitment.free.ui.logic.scene.SceneManager
import com.calverex.fitment.free.ui.logic.scene.isLinkageRuleType9
import com.calverex.fitment.free.ui.model.ValideSceneModel
import com.calverex.fitment.free.util.MMKVTool
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean
import com.calverex.fitment.sdk.bean.ThingFitmentStatusBean
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback
import com.calverex.smart.android.base.ThingSmartSdk
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.sdk.ThingSdk
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import com.calverex.stencil.utils.ActivityUtils
import java.io.Serializable

/**
 * The view is nullable, so every call to it uses a safe call and is skipped when no view was
 * given.
 */
class NetRoomSceneInfoPresenter constructor(
    val activity: Activity,
    private val view: NetRoomSceneInfoContract.INetRoomSmartInfoView?
) : NetRoomSceneInfoContract.INetRoomSceneInfoPresenter() {

    /**
     * Only deleteLinkageRule sets this dialog; its callbacks cancel it, and onDestroy dismisses it
     * and clears the reference.
     */
    private var progressDialog: Dialog? = null

    /**
     * The launching Intent must carry a TaskLinkageRules under "scene", or the non-null cast
     * throws on first access. The instance is shared state: queryLinkageRules writes its ruleId,
     * and every predicate and list builder reads it.
     */
    val taskLinkageRules: TaskLinkageRules by lazy {
        this.activity.intent.extras?.getSerializable("scene") as TaskLinkageRules
    }

    /**
     * Falls back to an empty string when the extra is missing, so every lookup keyed by task id
     * still runs.
     */
    val taskId: String by lazy {
        this.activity.intent.extras?.getString("BUNDLE_KEY_TASK_ID").orEmpty()
    }

    private val fitmentTaskData: IThingFitmentTaskData by lazy {
        ThingFitmentSDK.newFitmentTaskDataInstance()
    }

    /**
     * Snapshot of the cached positions taken on first access, or an empty list when the cache has
     * none. checkDevicesOnline uses this snapshot, while findDeviceId and findPositionBean read
     * the cache again on each call.
     */
    private val positionBeans: List<ThingFitmentPositionBean> by lazy {
        TemplatePositionCache.getInstance().getPositions(this.taskId) ?: mutableListOf()
    }

    /**
     * Bound to the task id at creation, but its calls still take the task id as an argument.
     */
    private val fitmentTaskAction: IThingFitmentSmartTask by lazy {
        ThingFitmentSDK.newFitmentTaskInstance(this.taskId)
    }

    private val resultMap = mutableMapOf<String, String>()

    /**
     * Paired with the unregister call in onDestroy; without it the presenter would stay registered
     * after the screen is gone.
     */
    init {
        ThingSdk.getEventBus().register(this)
    }

    /**
     * 获取规则
     *
     * @param taskId
     */
    private fun queryLinkageRules(taskId: String, sceneId: String) {
        // Picks the server rule for sceneId: it matches on vtRuleId, or on ruleId only when
        // vtRuleId is null or empty, because && binds tighter than ||. The loop never stops early,
        // so the last match's ruleId is kept. For example, sceneId "a" matches a rule with
        // vtRuleId "" and ruleId "a".
        this.fitmentTaskAction.quereyLinkagerule(taskId, object : IThingFitmentResultCallback<ArrayList<TaskLinkageRules>> {
            override fun onSuccess(ruleList: ArrayList<TaskLinkageRules>?) {
                ruleList?.forEach { linkageRules ->
                    if (sceneId == linkageRules.vtRuleId || linkageRules.vtRuleId.isNullOrEmpty() && sceneId == linkageRules.ruleId) {
                        taskLinkageRules.ruleId = linkageRules.ruleId
                    }
                }
                activity.runOnUiThread { view?.hideLoading() }
                L.i("NetRoomSceneInfoPresenter", "getQueryLinkageRule：$ruleList")
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                activity.runOnUiThread { view?.showLoading() }
                L.i("NetRoomSceneInfoPresenter", "errorCode:$errorCode===errorMessage:$errorMsg")
            }
        })
    }

    fun getView() = this.view

    fun isRuleTypeTwoIdEmpty() = taskLinkageRules.linkageRuleType == 2 && TextUtils.isEmpty(taskLinkageRules.ruleId)

    /**
     * The stored flag is keyed by the rule's ruleId, and markRuleValid writes it. A rule with no
     * stored entry reads false, so it counts as unmarked.
     */
    fun isRuleUnmarked() = !MMKVTool.getMMKV(this.activity).getBoolean(this.taskLinkageRules.ruleId, false)

    fun isDeviceGroup() = this.taskLinkageRules.deviceGroup

    fun isRuleTypeNine() = this.taskLinkageRules.linkageRuleType == 9

    fun isNotAssociated() = this.taskLinkageRules.linkageRuleType == 9 && LocalAutoType.NOT_ASSOCIATED.values.contains(this.taskLinkageRules.processStatus)

    fun isNewLocalScene() = this.taskLinkageRules.newLocalScene

    fun isRuleTypeOne() = this.taskLinkageRules.linkageRuleType == 1

    /**
     * Only checks for null, so an empty ruleId still counts as present.
     */
    fun hasRuleId() = this.taskLinkageRules.ruleId != null

    fun isRuleTypeFourIdEmpty() = this.taskLinkageRules.linkageRuleType == 4 && TextUtils.isEmpty(this.taskLinkageRules.ruleId)

    fun isRelatedRule() = taskLinkageRules.isLinkageRuleType9() && LocalAutoType.RELATED.values.contains(taskLinkageRules.processStatus)

    fun isAssociationAnomaly() = taskLinkageRules.isLinkageRuleType9() && LocalAutoType.ASSOCIATION_ANOMALY.values.contains(taskLinkageRules.processStatus)

    /**
     * The rule type is checked on the argument, not on taskLinkageRules. A rule that is not type 9
     * triggers a server query, which hides loading when it succeeds. A type-9 rule only hides
     * loading at once.
     */
    fun updateSceneRule(sceneId: String, it: TaskLinkageRules) {
        if (!it.isLinkageRuleType9()) {
            this.queryLinkageRules(this.taskId, sceneId)
        } else if (it.isLinkageRuleType9()) {
            this.view?.hideLoading()
        } else {
            this.view?.hideLoading()
        }
        L.i("NetRoomSceneInfoPresenter", "Update UI")
    }

    /**
     * The flag is stored before the event is posted, so isRuleUnmarked already returns false when
     * the event is handled. The view is then told the scene was saved and asked to finish.
     */
    fun markRuleValid() {
        MMKVTool.getMMKV(this.activity).putBoolean(this.taskLinkageRules.ruleId, true)
        ThingSmartSdk.getEventBus().post(ValideSceneModel())
        this.view?.onSceneSaved()
        this.view?.finishActivity()
    }

    /**
     * Stops at the first failing position and shows one dialog. A position with no device id fails
     * as a missing device. A device found in task data and offline fails as offline. A device that
     * is not found is treated as fine. An empty position list returns true.
     */
    fun checkDevicesOnline(): Boolean {
        positionBeans.forEach {
            if (it.deviceId.isNullOrEmpty()) {
                showDialog("", activity.getString(R.string.create_scene_lack_device))
                return false
            } else {
                val device = fitmentTaskData.getDevice(it.deviceId!!)
                if (device != null) {
                    if (!device.isOnline) {
                        showDialog("", activity.getString(R.string.room_device_offline))
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Hands the whole rule, the same task id key, and the rule's name, ruleId and action list to
     * the execute screen, so it can work without loading the rule again.
     */
    fun openExecuteScene() {
        val intent = Intent(activity, NetExecuteSceneActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("task_link_age_rules", this.taskLinkageRules)
        bundle.putString("BUNDLE_KEY_TASK_ID", this.taskId)
        bundle.putString("scene_name", this.taskLinkageRules.name)
        bundle.putString("scene_id", this.taskLinkageRules.ruleId)
        bundle.putSerializable("scene_task", this.taskLinkageRules.actions as Serializable)
        intent.putExtras(bundle)
        ActivityUtils.startActivity(activity, intent, 0, false)
    }

    /**
     * Does nothing, not even a dialog or a callback, unless both ruleId and vtRuleId are
     * non-empty.
     */
    fun deleteLinkageRule(ruleTypeLocal: Int, taskId: String?, ruleId: String?, vtRuleId: String?) {
        if (!TextUtils.isEmpty(ruleId) && !TextUtils.isEmpty(vtRuleId)) {
            progressDialog = ProgressUtils.showLoadingDialog(activity)
            this.fitmentTaskAction.deleteLinkagerule(ruleTypeLocal, taskId, ruleId, vtRuleId, object : IThingFitmentResultCallback<Boolean> {
                // The returned Boolean is not read. Any success waits 2000 ms, then closes the
                // dialog and asks the view to refresh the scene.
                override fun onSuccess(b: Boolean?) {
                    activity.runOnUiThread {
                        try {
                            mHandler.postDelayed({
                                progressDialog?.cancel()
                                view?.refreshScene()
                            }, 2000)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(errorCode: String?, errorMsg: String?) {
                    activity.runOnUiThread {
                        // On error the dialog closes at once and the SDK's message is shown as a
                        // toast.
                        progressDialog?.cancel()
                        view?.showErrorToast(errorMsg)
                    }
                }
            })
        }
    }

    fun showDialog(title: String, content: String) {
        FamilyDialogUtils.showDialog(this.activity, title, content)
    }

    /**
     * Builds one display row per rule action, choosing how to fill it from actionExecutor. Only
     * the device branch can drop an action. Every other branch always adds a row, even when
     * nothing resolves.
     */
    fun getActionBeans(): List<NetRoomSceneInfoBean> {
        val beanList = ArrayList<NetRoomSceneInfoBean>()
        this.taskLinkageRules.actions?.apply {
            forEach {
                val netRoomSceneInfoBean = NetRoomSceneInfoBean()
                var dp: String? = null
                when (it.actionExecutor) {
                    "delay" -> {
                        netRoomSceneInfoBean.devId = it.getId()
                        netRoomSceneInfoBean.devName = activity.resources.getString(R.string.scene_delay)
                        netRoomSceneInfoBean.setDelay(true)
                        // Shows minutes and seconds with their units, leaving out any part that is
                        // empty or "0". For example, minutes "2" and seconds "0" give "2" plus the
                        // minute unit; if both are "0", the display text is empty.
                        val params = it.executorProperty
                        if (params != null) {
                            val minutes = params["minutes"] as String
                            val seconds = params["seconds"] as String
                            val sb = StringBuffer()
                            if (minutes.isNotEmpty()) {
                                if (minutes != "0") {
                                    sb.append(minutes)
                                    sb.append(activity.resources.getString(R.string.unit_minute))
                                }
                            }
                            if (seconds.isNotEmpty()) {
                                if (seconds != "0") {
                                    sb.append(seconds)
                                    sb.append(activity.resources.getString(R.string.unit_second))
                                }
                            }
                            netRoomSceneInfoBean.setDevActionDisplay(sb.toString())
                        }
                    }
                    "appPushTrigger" -> {
                        netRoomSceneInfoBean.setAppPushTrigger(true)
                        netRoomSceneInfoBean.devName = activity.resources.getString(R.string.app_push_trigger)
                        netRoomSceneInfoBean.setDevActionDisplay(activity.resources.getString(R.string.app_push_trigger_content))
                    }
                    "deviceGroupDpIssue" -> {
                        netRoomSceneInfoBean.setGroupDpIssue(true)
                        // For a device-group action, the room and category come from the task rule
                        // whose vtRuleId equals the action's entityId. That rule's first action
                        // entity is resolved to a device, and the category is taken from the
                        // device, not the position.
                        netRoomSceneInfoBean.devName = activity.resources.getString(R.string.device_group) + ": " + it.entityName
                        val ruleList = SceneManager.instance.getRulesByTask(taskId)
                        ruleList?.forEach { rules ->
                            if (rules != null) {
                                if (TextUtils.equals(rules.vtRuleId, it.entityId)) {
                                    val device = fitmentTaskData.getDevice(findDeviceId(rules.actions[0].entityId))
                                    if (device != null) {
                                        val positionBean = findPositionBean(device.devId)
                                        if (positionBean != null) {
                                            // The room is the area name alone when the position
                                            // name is empty; otherwise it is area and position
                                            // joined by a dash, e.g. "Hall-Ceiling".
                                            netRoomSceneInfoBean.room =
                                                if (positionBean.positionName.isNullOrEmpty()) positionBean.areaName else positionBean.areaName + "-" + positionBean.positionName
                                            netRoomSceneInfoBean.category = device.category
                                        }
                                    }
                                }
                            }
                        }
                        // Each entry overwrites the display text, so the last entry wins. Entries
                        // with two or more values show the first two joined by a colon, e.g.
                        // ["Switch","On"] gives "Switch:On".
                        it.actionDisplayNew?.apply {
                            forEach { (actionsId, actions) ->
                                dp = actions[0]
                                if (actions.size > 1) {
                                    dp = actions[0] + ":" + actions[1]
                                    netRoomSceneInfoBean.setDevActionDisplay(dp)
                                } else netRoomSceneInfoBean.setDevActionDisplay(dp)
                            }
                        }
                    }
                    "ruleTrigger" -> {
                        netRoomSceneInfoBean.setScene(true)
                        netRoomSceneInfoBean.devName = it.entityName
                        it.actionDisplayNew?.apply {
                            forEach { (actionsId, actions) ->
                                dp = actions[0]
                                if (actions.size > 1) {
                                    dp = actions[0] + ":" + actions[1]
                                    netRoomSceneInfoBean.setDevActionDisplay(dp)
                                } else netRoomSceneInfoBean.setDevActionDisplay(dp)
                            }
                        }
                    }
                    else -> {
                        // An entity that resolves to no known device leaves this branch through
                        // return@forEach, so that action gets no row.
                        val device = fitmentTaskData.getDevice(findDeviceId(it.entityId))
                        if (device != null) {
                            netRoomSceneInfoBean.devId = device.devId
                            netRoomSceneInfoBean.devName = device.name
                            val positionBean = findPositionBean(device.devId)
                            if (positionBean != null) {
                                netRoomSceneInfoBean.room = if (positionBean.positionName.isNullOrEmpty()) positionBean.areaName else positionBean.areaName + "-" + positionBean.positionName
                                // Unlike the device-group branch, this category comes from the
                                // position, not from the device.
                                netRoomSceneInfoBean.category = positionBean.category
                            }
                            it.actionDisplayNew?.apply {
                                forEach { (actionsId, actions) ->
                                    dp = actions[0]
                                    if (actions.size > 1) {
                                        dp = actions[0] + ":" + actions[1]
                                        netRoomSceneInfoBean.setDevActionDisplay(dp)
                                    } else netRoomSceneInfoBean.setDevActionDisplay(dp)
                                }
                            }
                        } else return@forEach
                    }
                }
                beanList.add(netRoomSceneInfoBean)
            }
        }
        return beanList
    }

    /**
     * Unlike the action list, a condition whose device cannot be resolved still gets a row, named
     * by the condition's entityName. The display text is always the condition's exprDisplay.
     */
    fun getConditionBeans(): List<NetRoomSceneInfoBean> {
        val beanList = ArrayList<NetRoomSceneInfoBean>()
        this.taskLinkageRules.conditions?.apply {
            forEach {
                val bean = NetRoomSceneInfoBean()
                var dp: String? = null
                val device = fitmentTaskData.getDevice(findDeviceId(it.entityId))
                if (device != null) {
                    bean.devId = device.devId
                    bean.productId = device.productId
                    bean.devName = device.name
                    val positionBean = findPositionBean(device.devId)
                    if (positionBean != null) {
                        bean.room = if (positionBean.positionName.isNullOrEmpty()) positionBean.areaName else positionBean.areaName + "-" + positionBean.positionName
                        bean.category = positionBean.category
                    }
                } else {
                    bean.devName = it.entityName
                }
                dp = it.exprDisplay
                bean.setDevActionDisplay(dp)
                beanList.add(bean)
            }
        }
        return beanList
    }

    /**
     * The entity id may be a position id or a device id. The result is an empty string when
     * nothing matches, when the cache has no positions, or when the matching position has no
     * device id.
     */
    fun findDeviceId(entityId: String): String {
        var deviceId = ""
        // The last position matching by position id or device id wins
        TemplatePositionCache.getInstance().getPositions(this.taskId)?.apply {
            forEach {
                if (it.positionId == entityId || entityId == it.deviceId) {
                    deviceId = it.deviceId ?: ""
                }
            }
        }
        return deviceId
    }

    /**
     * Returns the first position whose deviceId equals devId, unlike findDeviceId, which keeps the
     * last match. Returns null when the cache has no positions for the task.
     */
    fun findPositionBean(devId: String): ThingFitmentPositionBean? {
        TemplatePositionCache.getInstance().getPositions(this.taskId)?.apply {
            forEach {
                if (devId == it.deviceId) {
                    return it
                }
            }
        }
        return null
    }

    fun getMatchType() = this.taskLinkageRules.matchType

    /**
     * Clears the SceneManager entry for this task, which getActionBeans reads group rules from.
     * The dialog is dismissed so it does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        resultMap.clear()
        SceneManager.instance.clearTask(this.taskId)
        ThingSdk.getEventBus().unregister(this)
        progressDialog?.dismiss()
        progressDialog = null
    }

    /**
     * Reacts to a valid-scene event by finishing the view after a 200 ms delay, whether or not
     * this presenter posted the event.
     */
    override fun onEventMainThread(model: ValideSceneModel?) {
        mHandler.postDelayed({
            this.view?.finishActivity()
        }, 200)
    }

    /**
     * 获取本地自动化下发状态
     *
     * @param taskId
     * @param vtRuleIds
     */
    fun queryLocalAutomationStatus(taskId: String?, vtRuleIds: String, alertDialog: Dialog?) {
        // The result map is keyed by vtRuleId. Only the entry whose key equals vtRuleIds is
        // parsed, from its string form, as a JSON ThingFitmentStatusBean and passed to the view.
        // The given dialog is hidden, not dismissed, on both success and error.
        this.fitmentTaskAction.localAutomationIssuedStatus(taskId, vtRuleIds, object : IThingFitmentResultCallback<Map<String, Any>> {
            override fun onSuccess(it: Map<String, Any>) {
                activity.runOnUiThread {
                    alertDialog?.hide()
                    run breaking@{
                        it.forEach { result ->
                            if (vtRuleIds == result.key) {
                                val bean = JSON.parseObject(result.value.toString(), ThingFitmentStatusBean::class.java)
                                view?.updateStatus(vtRuleIds, bean)
                            }
                        }
                    }
                }
                // Runs on the callback's own thread, not inside the UI-thread block above.
                L.i("NetRoomSceneInfoPresenter", "getLocalAutomationIssuedStatus===result：" + it + ".reasonMap")
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                activity.runOnUiThread {
                    alertDialog?.hide()
                    view?.showWarning(errorMessage)
                }
                L.i("NetRoomSceneInfoPresenter", "getLocalAutomationIssuedStatus===errorCode:$errorCode==" + "=errorMessage:$errorMessage")
            }
        })
    }

}
