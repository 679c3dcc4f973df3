/*
 * Presents the linkage rules of one template to a view and removes the rules and sub-cluster
 * entries that depend on positions whose device no longer exists. Data flows from loadLinkageRules
 * into linkageRules, SceneManager and ruleIdMap, then to the view through toSceneBeans, and on to
 * computeAffectedRules. That method finds rules and sub-cluster IDs that touch missing positions
 * and hands them to deleteLinkageRules, which reloads the rules after the requests succeed. Device
 * removal and ValideSceneModel events start the same cycle. templateId must be set before the
 * first SDK call, because the task instance is created lazily from it.
 */
package com.calverex.fitment.free.ui.contract.presenter

import android.app.Activity
import com.calverex.fitment.free.R
import com.calverex.fitment.free.ui.bean.NetRoomSceneBean
import com.calverex.fitment.free.ui.contract.LimitSmartContract
import com.calverex.fitment.free.ui.logic.action.Action
import com.calverex.fitment.free.ui.logic.action.ActionCompleteCall
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache
import com.calverex.fitment.free.ui.logic.scene.ISmartTask
import com.calverex.fitment.free.ui.logic.scene.SceneManager
import com.calverex.fitment.free.ui.logic.scene.allActionsSubClusterStatusTwo
import com.calverex.fitment.free.ui.logic.scene.hasActionSubClusterStatusZeroThreeFour
import com.calverex.fitment.free.ui.logic.scene.hasSubClusterStatusOneOrTwo
import com.calverex.fitment.free.ui.logic.scene.isAnyKnownLinkageRuleType
import com.calverex.fitment.free.ui.logic.scene.isClusterStatusZeroThreeFour
import com.calverex.fitment.free.ui.logic.scene.isLinkageRuleType1
import com.calverex.fitment.free.ui.logic.scene.isLinkageRuleType2
import com.calverex.fitment.free.ui.logic.scene.isLinkageRuleType4
import com.calverex.fitment.free.ui.logic.scene.isLinkageRuleType6
import com.calverex.fitment.free.ui.logic.scene.isLinkageRuleType7Or8
import com.calverex.fitment.free.ui.model.ValideSceneModel
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskDeviceListener
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.asynclib.schedulers.ThreadEnv
import com.calverex.smart.sdk.ThingSdk
import java.util.concurrent.CountDownLatch

private const val TAG = "LimitSmartPresenter"

/**
 * 自动化Presenter类
 */
@Deprecated("")
class LimitSmartPresenter : LimitSmartContract.ILimitSmartPresenter(), IThingFitmentTaskDeviceListener {

    /**
     * Read by the lazy task factory, by PositionBeansFactory and by every SDK request; reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var templateId: String
        private set
    /**
     * toSceneBeans resolves scene type strings through this, so it must be initialized before any
     * rule list is converted.
     */
    private lateinit var activity: Activity
    /**
     * Created on first access, so the SDK task instance is bound to whatever templateId holds at
     * that moment and keeps it afterwards.
     */
    private val fitmentTaskAction: Lazy<IThingFitmentSmartTask> = lazy(FitmentTaskActionFactory(this))
    private val fitmentTaskData: Lazy<IThingFitmentTaskData> = lazy(FitmentTaskDataFactory())
    /**
     * Every call goes through the safe call, so results that arrive while no view is attached are
     * dropped.
     */
    var view: LimitSmartContract.ILimitSmartView? = null
        private set
    /**
     * Holds the result of the last successful load; computeAffectedRules reads it, and it stays as
     * it was when a load fails.
     */
    private var linkageRules: List<TaskLinkageRules>? = null
    //vtRuleId与ruleId映射
    var ruleIdMap: MutableMap<String, String> = mutableMapOf()
        private set

    private class FitmentTaskDataFactory : () -> IThingFitmentTaskData {
        override fun invoke(): IThingFitmentTaskData {
            return ThingFitmentSDK.newFitmentTaskDataInstance()
        }
    }

    /**
     * Holds the presenter rather than the id, so templateId is read when the lazy value is first
     * created, not when the presenter is built.
     */
    private class FitmentTaskActionFactory(private val presenter: LimitSmartPresenter) :
        () -> IThingFitmentSmartTask {
        override fun invoke(): IThingFitmentSmartTask {
            return ThingFitmentSDK.newFitmentTaskInstance(presenter.templateId)
        }
    }

    /**
     * Falls back to an empty list when the cache has no positions for the template.
     */
    private class PositionBeansFactory(private val presenter: LimitSmartPresenter) :
        () -> List<ThingFitmentPositionBean> {
        override fun invoke(): List<ThingFitmentPositionBean> {
            return TemplatePositionCache.getInstance().getPositions(
                presenter.templateId
            ) ?: ArrayList()
        }
    }

    /**
     * Gives every task the same latch, runs them in order, then blocks the calling thread until
     * the latch count reaches zero before it reports completion through call.
     */
    private class SaveLinkageAction constructor(
        private val actions: ArrayList<ISmartTask>,
        private val latch: CountDownLatch
    ) : Action {
        override fun execute(call: ActionCompleteCall?) {
            actions.forEach {
                it.context.countDownLatch = latch
                it.run()
            }
            latch.await()
            call?.onComplete()
        }
    }

    /**
     * Same as SaveLinkageAction, but signals completion by counting down doneLatch instead of
     * invoking call, so the caller waits on doneLatch.
     */
    private class SaveLinkageCountDownAction constructor(
        private val actions: ArrayList<ISmartTask>,
        private val latch: CountDownLatch,
        private val doneLatch: CountDownLatch
    ) : Action {
        override fun execute(call: ActionCompleteCall?) {
            actions.forEach {
                it.context.countDownLatch = latch
                it.run()
            }
            latch.await()
            doneLatch.countDown()
        }
    }

    private fun getFitmentTaskAction(): IThingFitmentSmartTask {
        return fitmentTaskAction.value
    }

    private fun getFitmentTaskData(): IThingFitmentTaskData {
        return fitmentTaskData.value
    }

    /**
     * view.showSceneList()数据转换
     */
    fun toSceneBeans(rulesList: List<TaskLinkageRules>?): List<NetRoomSceneBean> {
        // An empty or null input returns this empty list, never null.
        val transBeans = ArrayList<NetRoomSceneBean>()
        if (rulesList.isNullOrEmpty()) {
            return transBeans
        }

        rulesList.forEach {
            val bean = NetRoomSceneBean().apply {
                sceneId = it.vtRuleId
                sceneName = it.name
                // The when picks the first matching branch, so types 2 and 4 are checked before 1,
                // 6 and 7/8. A rule that matches none keeps the bean's own sceneType and
                // configuration.
                when {
                    it.isLinkageRuleType2() || it.isLinkageRuleType4() -> {
                        sceneType = activity.getString(R.string.F2)
                        // Example: ruleId "r1" gives 3, and a null or empty ruleId gives 0.
                        configuration =
                            if (it.ruleId.isNullOrEmpty()) 0 else 3
                    }
                    it.isLinkageRuleType1() -> {
                        sceneType = activity.getString(R.string.w3)
                        // Example: ruleId "r1" with verifyStatus 0 gives 2, with verifyStatus 1
                        // gives 4, and no ruleId gives 0 whatever the status.
                        configuration =
                            if (it.ruleId.isNullOrEmpty()) 0 else if (it.verifyStatus == 0) 2 else 4
                    }
                    it.isLinkageRuleType6() -> {
                        sceneType = activity.getString(R.string.q0)
                        // Maps clusterStatus 1 to 3 and 2 to 1; any other value, such as 0 or 4,
                        // gives 0.
                        configuration = when (it.clusterStatus) {
                            1 -> 3
                            2 -> 1
                            else -> 0
                        }
                    }
                    it.isLinkageRuleType7Or8() -> {
                        sceneType = activity.getString(R.string.R)
                        // The status 0/3/4 check comes first, so a rule with one such action gives
                        // 0 even when the other actions have status 2.
                        configuration = when {
                            it.hasActionSubClusterStatusZeroThreeFour() -> 0
                            it.allActionsSubClusterStatusTwo() -> 1
                            else -> 3
                        }
                    }
                }
                sceneStatus = it.verifyStatus
                clusterStatus = it.clusterStatus
                linkageRuleType = it.linkageRuleType
            }
            transBeans.add(bean)
        }

        return transBeans
    }

    /**
     * 自动化规则加载
     */
    fun loadLinkageRules(templateId: String?) {
        getFitmentTaskAction().quereyLinkagerule(
            templateId,
            object : IThingFitmentResultCallback<ArrayList<TaskLinkageRules>> {
                override fun onSuccess(result: ArrayList<TaskLinkageRules>?) {
                    // A null result leaves linkageRules null, which shows an empty list and queues
                    // no deletions.
                    linkageRules = result
                    SceneManager.instance.setRules(templateId, result)
                    SceneManager.instance.storeRules(templateId)
                    // Keys are vtRuleId, so a later rule with the same vtRuleId overwrites an
                    // earlier one. The map is not cleared between loads, so entries from earlier
                    // loads stay until onDestroy.
                    linkageRules?.forEach { rule ->
                        ruleIdMap[rule.vtRuleId] = rule.ruleId
                    }
                    view?.showSceneList(toSceneBeans(linkageRules))
                    // Runs after the list is shown and reads the linkageRules just stored, so the
                    // view shows rules that may be deleted right after.
                    computeAffectedRules()
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    view?.showMessage(errorMessage)
                    // Passes null rather than an empty list, leaving the view to handle the error
                    // case.
                    view?.showSceneList(null)
                }
            })
    }

    /**
     * getFitmentTaskAction() creates the task instance here if no earlier call did, so templateId
     * must already be set even on teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        ruleIdMap.clear()
        SceneManager.instance.clearTask(templateId)
        ThingSdk.getEventBus().unregister(this)
        getFitmentTaskAction().unRegisterTaskDeviceChangeListener(this)
    }

    override fun onDeviceAdded(devId: String?) {
    }

    override fun onDeviceRemoved(devId: String?) {
        L.w(TAG, "onDeviceRemoved=======$devId")
        // A null id is ignored, since there is no device to match rules against.
        devId ?: return
        deleteRulesForDevice(devId)
    }

    /**
     * 删除规则  具体删除哪些可以删除的规则返回值是Pair<List<String>, List<String>>
     * 第一个为自动化删除List,第二个为子SubClusterId删除List
     */
    private fun executeDeleteAndRefresh(pair: Pair<List<String>, List<String>>) {
        // The deletion, including its blocking latch wait and the reload, runs inside the Runnable
        // given to this executor.
        ThreadEnv.g().execute {
            deleteLinkageRules(pair)
        }
    }

    private fun deleteLinkageRules(pair: Pair<List<String>, List<String>>) {
        try {
            val ruleList = pair.first
            val subIdList = pair.second
            // One latch count per request actually sent. Example: two rule ids and no sub ids give
            // a count of 1 and one batch request with "a,b".
            val totalCount = (if (ruleList.isNotEmpty()) 1 else 0) + (if (subIdList.isNotEmpty()) 1 else 0)
            if (totalCount == 0) {
                return
            }
            val latch = CountDownLatch(totalCount)
            var failed = false
            // Both requests are started before the wait, so they can be in flight together; the
            // joined ids go out as one comma-separated string.
            if (subIdList.isNotEmpty()) {
                getFitmentTaskAction().updateDeviceClusterStatus(
                    templateId, subIdList.joinToString(","),
                    object : IThingFitmentResultCallback<String> {
                        override fun onSuccess(result: String?) {
                            latch.countDown()
                        }

                        override fun onError(errorCode: String?, errorMessage: String?) {
                            failed = true
                            latch.countDown()
                        }
                    })
            }
            if (ruleList.isNotEmpty()) {
                getFitmentTaskAction().batchDeleteLinkagerule(
                    templateId, ruleList.joinToString(","),
                    object : IThingFitmentResultCallback<Boolean> {
                        override fun onSuccess(result: Boolean) {
                            latch.countDown()
                        }

                        override fun onError(errorCode: String?, errorMessage: String?) {
                            failed = true
                            latch.countDown()
                        }
                    })

            }
            latch.await()
            // Reloading calls computeAffectedRules again, which may queue more deletions and come
            // back here, so the cycle ends when both ID lists come back empty. After a failed
            // request there is no reload, as it would send the same IDs again.
            if (!failed) loadLinkageRules(templateId)
        } catch (_: Exception) {
        }
    }

    /**
     * 设备被删除后，删除可以删除的规则
     */
    private fun deleteRulesForDevice(devId: String) {
        val deviceIds = mutableListOf(devId)
        // Per the comment above, the pair holds linkage rule ids first and sub-cluster ids second,
        // the same shape that computeAffectedRules builds.
        val pair = SceneManager.instance.collectTriggeredRuleIds(templateId, deviceIds)
        executeDeleteAndRefresh(pair)
    }

    override fun onMeshAdd(meshId: String?) {
    }

    /**
     * 缺失控制
     */
    private fun computeAffectedRules() {
        // Collects position ids, not device ids, because rule conditions and actions reference
        // positions through entityId.
        val missingIds = ArrayList<String>()
        TemplatePositionCache.getInstance()?.getPositions(templateId)?.forEach { position ->
            if (getFitmentTaskData().getDevice(position.deviceId) == null) {
                missingIds.add(position.positionId)
            }
        }

        val missingSubIds = ArrayList<String>()
        val missingRuleIds = ArrayList<String>()

        // The when takes the first matching branch, so a rule accepted by
        // isAnyKnownLinkageRuleType is handled there even if it would also match a later check.
        linkageRules?.forEach { rule ->
            when {
                rule.isAnyKnownLinkageRuleType() -> {
                    // Rules without a ruleId are skipped, since the batch delete needs that id.
                    if (rule.ruleId.isNullOrEmpty()) return@forEach

                    rule.conditions?.forEach {
                        if (missingIds.contains(it.entityId) && !missingRuleIds.contains(rule.ruleId)) {
                            missingRuleIds.add(rule.ruleId)
                        }
                    }

                    rule.actions?.forEach { action ->
                        if (action.actionExecutor == "ruleTrigger") {
                            val ruleMap = SceneManager.instance.getVtRuleMap(templateId)
                            val actionRule = ruleMap?.get(action.entityId)
                            if (actionRule != null) {
                                val cond = actionRule.conditions?.get(0)?.entityId.orEmpty()
                                if (missingIds.contains(cond) && !missingRuleIds.contains(rule.ruleId)) {
                                    missingRuleIds.add(actionRule.ruleId)
                                }
                            }
                        } else {
                            if (missingIds.contains(action.entityId) && !missingRuleIds.contains(
                                    rule.ruleId
                                )
                            ) {
                                missingRuleIds.add(rule.ruleId)
                            }
                        }
                    }
                }

                rule.isLinkageRuleType6() -> {
                    // Rules whose cluster status is 0, 3 or 4 are left alone. Otherwise one action
                    // on a missing position queues the rule's vtRuleId in the sub-cluster list.
                    if (rule.isClusterStatusZeroThreeFour()) return@forEach

                    rule.actions?.forEach { action ->
                        if (missingIds.contains(action.entityId) && !missingSubIds.contains(rule.vtRuleId)) {
                            missingSubIds.add(rule.vtRuleId)
                        }
                    }
                }

                rule.isLinkageRuleType7Or8() -> {
                    // Only the first condition is checked; a null conditions list falls back
                    // through orEmpty().
                    val conditionEntityId = rule.conditions?.get(0)?.entityId.orEmpty()

                    if (missingIds.contains(conditionEntityId)) {
                        // Example: first condition P1 is missing and the rule passes this check,
                        // with actions S1 and S2, so both subClusterIds are queued and the
                        // per-action check below is skipped for this rule.
                        if (rule.hasSubClusterStatusOneOrTwo()) {
                            rule.actions?.let { actions ->
                                actions.forEach { action ->
                                    missingSubIds.add(action.subClusterId)
                                }
                            }
                            return@forEach
                        }
                    }

                    // Otherwise only actions with subClusterStatus 1 or 2 that target a missing
                    // position are queued, each subClusterId once.
                    rule.actions?.forEach { action ->
                        if (action.subClusterStatus == 2 || action.subClusterStatus == 1) {
                            val entityId = action.entityId
                            if (missingIds.contains(entityId) && !missingSubIds.contains(action.subClusterId)) {
                                missingSubIds.add(action.subClusterId)
                            }
                        }
                    }
                }
            }
        }

        // When both lists are empty, deleteLinkageRules returns without a request, which ends the
        // reload cycle.
        executeDeleteAndRefresh(Pair(missingRuleIds, missingSubIds))
    }

    /**
     * 自动化情景变化的时候,缺失控制
     */
    override fun onEventMainThread(event: ValideSceneModel?) {
        // The event's content is not read; any event, null included, reloads the rules, which then
        // recomputes the missing controls.
        loadLinkageRules(templateId)
    }
}
