/*
 * Turns a task's linkage rules from the fitment SDK into NetRoomSceneBean lists for the room's
 * smart screens, and runs the batch and single-rule save, bind and validate actions on those
 * rules. getSmartData queries the rules, records vtRuleId-to-ruleId pairs in ruleIds, and hands
 * the list to adapterTaskRulesData, which gives each bean a configuration code and emits the lists
 * on two replayed flows. startExtracted and singleSaveLinkSmartTask build ISmartTask objects and
 * run them on a background executor behind CountDownLatch waits, then report on the completion
 * executor and reload through refreshDelayed. The detail activities receive this instance through
 * static setters and call back through their IViewModel interfaces. attachContext must run before
 * any method that reads context, because that field is lateinit.
 */
package com.calverex.fitment.free.ui.model

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.calverex.fitment.free.R
import com.calverex.fitment.free.ui.activity.group.DeviceGroupListActivity
import com.calverex.fitment.free.ui.activity.limit.LimitRoomDetailActivity
import com.calverex.fitment.free.ui.activity.smart.MultiControlGroupActivity
import com.calverex.fitment.free.ui.activity.smart.NetRoomSceneInfoActivity
import com.calverex.fitment.free.ui.bean.NetRoomSceneBean
import com.calverex.fitment.free.ui.contract.NetRoomSceneInfoContract
import com.calverex.fitment.free.ui.data.SwitchDpUiBean
import com.calverex.fitment.free.ui.data.TaskStatusManager
import com.calverex.fitment.free.ui.logic.action.runActionTask
import com.calverex.fitment.free.ui.logic.device.HotelSigMeshManager
import com.calverex.fitment.free.ui.logic.device.NotAssociatedManager
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache
import com.calverex.fitment.free.ui.logic.scene.BindSceneSwitchSmartTask
import com.calverex.fitment.free.ui.logic.scene.DeviceClusterSmartTask
import com.calverex.fitment.free.ui.logic.scene.ISmartTask
import com.calverex.fitment.free.ui.logic.scene.LightRemoteSmartTask
import com.calverex.fitment.free.ui.logic.scene.LocalAutoType
import com.calverex.fitment.free.ui.logic.scene.SaveLinkSmartTask
import com.calverex.fitment.free.ui.logic.scene.SceneManager
import com.calverex.fitment.free.ui.logic.scene.SmartTaskContext
import com.calverex.fitment.free.ui.logic.scene.getRuleStatus
import com.calverex.fitment.free.ui.logic.scene.isBindSceneRule
import com.calverex.fitment.free.ui.logic.scene.isBindSuccess
import com.calverex.fitment.free.ui.logic.scene.isBindValid
import com.calverex.fitment.free.ui.logic.scene.isClusterRule
import com.calverex.fitment.free.ui.logic.scene.isCustomSceneRule
import com.calverex.fitment.free.ui.logic.scene.isDeletingRule
import com.calverex.fitment.free.ui.logic.scene.isDeviceClusterRule
import com.calverex.fitment.free.ui.logic.scene.isDeviceGroupRule
import com.calverex.fitment.free.ui.logic.scene.isLightRemoteRule
import com.calverex.fitment.free.ui.logic.scene.isLocalAutomation
import com.calverex.fitment.free.ui.logic.scene.isLocalSaveLinkRule
import com.calverex.fitment.free.ui.logic.scene.isLocalSceneRule
import com.calverex.fitment.free.ui.logic.scene.isMultiControlGroup
import com.calverex.fitment.free.ui.logic.scene.isNotBound
import com.calverex.fitment.free.ui.logic.scene.isPendingRule
import com.calverex.fitment.free.ui.logic.scene.isProcessingRule
import com.calverex.fitment.free.ui.logic.scene.isSaveLinkRule
import com.calverex.fitment.free.ui.logic.scene.isSceneLinkRule
import com.calverex.fitment.free.ui.logic.scene.isSceneSwitchRule
import com.calverex.fitment.free.ui.logic.scene.isStatusRule
import com.calverex.fitment.free.ui.logic.scene.isSwitchPanelRule
import com.calverex.fitment.free.ui.logic.scene.isUnconfigured
import com.calverex.fitment.free.ui.logic.scene.isVerifyRule
import com.calverex.fitment.free.util.MMKVTool
import com.calverex.fitment.free.util.UpLoadGwLogUtils
import com.calverex.fitment.interior.bean.FitmentSceneTask
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskDeviceListener
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.asynclib.schedulers.ThreadEnv
import com.calverex.smart.fitment.ui.base.bean.Tip
import com.calverex.smart.fitment.ui.base.bean.TipType
import com.calverex.smart.fitment.ui.base.status.Resource
import com.calverex.smart.fitment.ui.base.status.Status
import com.calverex.smart.fitment.ui.base.status.toFitmentCallback
import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel
import com.calverex.smart.sdk.ThingSdk
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.calverex.smart.uispecs.component.toast.ThingToast
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Comparator
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.resume

/**
 * Acts as the SDK's device-change listener and as the view model for both scene detail activities,
 * so one instance serves the list screen and the detail screens it opens.
 */
class SmartViewModel(
    application: Application,
    saveStateHandle: SavedStateHandle
) :
    BaseViewModel(application, saveStateHandle),
    IThingFitmentTaskDeviceListener,
    NetRoomSceneInfoActivity.IViewModel,
    MultiControlGroupActivity.IViewModel
{
    // Tag for the L.i calls made under this class's own name.
    internal val logTag = "SmartViewModel"

    // Created on first use; position-to-device lookups go through it with getDevice.
    private val mFitmentTaskData: IThingFitmentTaskData by lazy { ThingFitmentSDK.newFitmentTaskDataInstance() }

    // Created on first access with the taskId held at that moment; the listener registration in
    // init is that first access.
    private val mFitmentTaskAction: IThingFitmentSmartTask by lazy { ThingFitmentSDK.newFitmentTaskInstance(taskId) }

    // Lazy because it reads context, which exists only after attachContext; getSmartData compares
    // it with 31 and 32.
    private val taskStatus by lazy { TaskStatusManager.getInstance().getTaskStatus(context) }

    // Written by startExtracted, batchConfigLocalAutomation and finishBatchAction through value,
    // so those writes belong on the main thread.
    private val mLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mLoading
    // Each tip helper replaces the whole value, so observers see only the latest Tip.
    private val mTip = MutableLiveData<Tip>()
    val tipLive: LiveData<Tip> = mTip
    // Has no replay, so status values emitted while nothing collects are dropped.
    private var _statusFlow = MutableSharedFlow<Status>()
    val statusFlow: SharedFlow<Status> = _statusFlow
    // Set to true through postValue by onDeviceDpChanged whenever a listed scene's first action
    // device reports a change.
    val deviceStatusChange: MutableLiveData<Boolean> = MutableLiveData(false)
    val mutableSwitchState = MutableLiveData<Boolean>()
    private var pagingData = MutableLiveData<Boolean>(false)
    private val pagingState: LiveData<Boolean> = pagingData
    // replay = 1 keeps the latest list in replayCache, which onDeviceDpChanged and applySmartType
    // read directly instead of collecting.
    private val _sceneFlow = MutableSharedFlow<List<NetRoomSceneBean>>(replay = 1)
    private val _clusterFlow = MutableSharedFlow<List<NetRoomSceneBean>>(replay = 1)

    val sceneFlow: SharedFlow<List<NetRoomSceneBean>> = _sceneFlow
    val clusterFlow: SharedFlow<List<NetRoomSceneBean>> = _clusterFlow

    // Either "sceneType" or "lightType" as used in startExtracted; isConfigured re-checks with
    // whatever the last handle call stored.
    private var currentSmartType: String = "sceneType"

    // Result of the last successful query; stays null until one succeeds and is not cleared on
    // error.
    private var linkageRules: List<TaskLinkageRules>? = null

    // Filled by loadPositions; read by the online, binding and area checks, so it can be stale
    // until a caller reloads it.
    private var scenePositionBeans: List<ThingFitmentPositionBean>? = null

    // Holds the time-scene list from the last adapterTaskRulesData call; hasSwitchRule scans it.
    private val sceneBeans = mutableListOf<NetRoomSceneBean>()
    private var taskDetailBean: ThingFitmentTaskDetailBean? = null
    // toString on a missing saved value gives the text "null", which init checks for.
    var taskId: String = saveStateHandle.get<Any>("BUNDLE_KEY_TASK_ID").toString()
        private set
    // Same "null" text convention as taskId; when the cache has nothing, the fallback below turns
    // it into "0".
    private var roomId: String = saveStateHandle.get<Any>("BUNDLE_KEY_ROOM_DGID").toString()
    // Must be set by attachContext first; reading it earlier throws
    // UninitializedPropertyAccessException.
    internal lateinit var context: Context
    // Shown by startExtracted, hidden when a batch ends and cancelled in onCleared.
    private var mDownLineLoadingDialog: Dialog? = null
    // Posts to the main looper for refreshDelayed; onCleared nulls it, so later refresh requests
    // schedule nothing.
    private var mHandler: Handler? = null

    // Last id list returned by a successful device-rule delete.
    private var mDeviceDeleteRuleIds: ArrayList<String>? = null

    init {
        // Without this registration onDeviceRemoved is never called; onCleared removes it.
        mFitmentTaskAction.registerTaskDeviceChangeListener(this)

        mHandler = Handler(Looper.getMainLooper())

        // Fall back to the cached ids when the saved state has none
        if (taskId == "null") {
            // An empty string results when the cache holds no task id.
            taskId = MMKVTool.getMMKV(application)
                .getString("BUNDLE_KEY_TASK_ID", "").toString()
        }
        if (roomId == "null") {
            // The cached room id is stored as a Long, so a missing entry becomes "0".
            roomId = MMKVTool.getMMKV(application)
                .getLong("BUNDLE_KEY_ROOM_DGID", 0L).toString()
        }
    }

    // Maps vtRuleId to ruleId for rules that have a vtRuleId; singleSaveLinkSmartTask and the
    // smart task contexts read it, and onCleared empties it.
    private val ruleIds: MutableMap<String, String> = mutableMapOf()

    // Builds one SwitchDpUiBean for each schema entry whose code is exactly "switch_led", taking
    // the on state from the device's current dps; a null device or empty schema gives an empty
    // list.
    fun getSwitchLed(deviceBean: DeviceBean?): List<SwitchDpUiBean> {
        val setSwitchLedList = ArrayList<SwitchDpUiBean>()
        if (deviceBean == null) {
            return setSwitchLedList
        }
        val schemaMap = deviceBean.schemaMap
        if (schemaMap.isEmpty()) {
            return setSwitchLedList
        }
        // matches needs the whole code to match, so a code such as "switch_led_1" is skipped.
        val regexPattern = Regex("switch_led")
        val values = deviceBean.dps
        schemaMap.forEach { (key, value) ->
            if (regexPattern.matches(value.code)) {
                val switchLedBean = SwitchDpUiBean()
                switchLedBean.setId(value.id)
                switchLedBean.setDpName(deviceBean.dpName?.get(key))
                // A dp with no current value is shown as off.
                if (values != null && values[key] != null) {
                    switchLedBean.setEnable(values[key] as Boolean)
                } else {
                    switchLedBean.setEnable(false)
                }
                switchLedBean.setParentId(deviceBean.devId)
                setSwitchLedList.add(switchLedBean)
            }
        }
        // Comparator.comparing needs API 24; on older devices the list keeps the schema map's
        // iteration order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setSwitchLedList.sortWith(Comparator.comparing { switchDp: SwitchDpUiBean -> switchDp.id })
        }
        return setSwitchLedList
    }

    // @JvmOverloads gives Java callers the zero-, one- and two-argument forms. Loads the rules in
    // viewModelScope, caches them in SceneManager, fills ruleIds, rebuilds the bean lists and
    // finally emits one Status.
    @JvmOverloads
    fun getSmartData(isSceneSwitch: Boolean = false, needTip: Boolean = false) {
        viewModelScope.launch {
            val result = queryLinkageRules()

            if (result.status == Status.SUCCESS) {
                linkageRules = result.data
                SceneManager.setRules(taskId, result.data)
                SceneManager.storeRules(taskId)
                // Only rules with a vtRuleId get a ruleIds entry and, when asked, the MMKV flag.
                result.data?.forEach { rule ->
                    if (!rule.vtRuleId.isNullOrEmpty()) {
                        ruleIds[rule.vtRuleId] = rule.ruleId
                        // needTip is checked first, so taskStatus (and with it context) is only
                        // read when needTip is false. The flag keyed by ruleId makes
                        // adapterTaskRulesData give configuration 4 instead of 2;
                        // batchValidateScene reloads with needTip = true to set it.
                        if (needTip || taskStatus == 31 || taskStatus == 32) {
                            MMKVTool.getMMKV(context).putBoolean(rule.ruleId, true)
                        }
                    }
                }

                adapterTaskRulesData(linkageRules)
            }

            // Runs whether or not the query succeeded, so the limit-room screen restarts its
            // device refresh either way.
            if (isSceneSwitch) {
                if (context is LimitRoomDetailActivity) {
                    (context as LimitRoomDetailActivity).resumeDeviceRefresh(true)
                }
            }

            when {
                result.status == Status.SUCCESS && result.data.isNullOrEmpty() -> {
                    _statusFlow.emit(Status.EMPTY)
                }
                result.status == Status.ERROR -> {
                    result.message?.let { postShowMessage(it) }
                    _statusFlow.emit(Status.ERROR)
                }
                result.status == Status.SUCCESS && !result.data.isNullOrEmpty() -> {
                    _statusFlow.emit(Status.SUCCESS)
                }
            }
        }
    }

    // Bridges the callback API into a suspend call; toFitmentCallback resumes the continuation
    // with the Resource built from onSuccess or onError.
    private suspend fun queryLinkageRules(taskId: String = this.taskId): Resource<ArrayList<TaskLinkageRules>> =
        suspendCancellableCoroutine { cont ->
            mFitmentTaskAction.quereyLinkagerule(taskId, toFitmentCallback(cont))
        }

    // Reloads positions (the secondary set when hasMinimal), finds the rule for sceneId and opens
    // the matching detail screen, stopping with a tip or toast when a check fails; an unknown
    // sceneId does nothing.
    fun openSceneDetail(
        sceneId: String,
        configuration: Int,
        hasMinimal: Boolean = false
    ) {
        loadPositions(hasMinimal)
        // A rule matches on vtRuleId, or on ruleId when it has no vtRuleId; for example sceneId
        // "r1" finds a rule with empty vtRuleId and ruleId "r1". This mirrors how
        // adapterTaskRulesData picks sceneId.
        val rules = linkageRules?.firstOrNull {
            sceneId == it.vtRuleId || (it.vtRuleId.isNullOrEmpty() && sceneId == it.ruleId)
        }
        if (rules != null) {
            // A rule without actions stops here with the tip.
            if (rules.actions.isNullOrEmpty()) {
                mTip.value = Tip.Show(context.getString(R.string.k))
                return
            }
            // Only "ruleTrigger" actions get past this check; for each one, the first rule in the
            // whole list with an empty action list stops the method with the same tip.
            for (task in rules.actions) {
                if ("delay" == task.actionExecutor || "ruleTrigger" != task.actionExecutor) {
                    continue
                }
                val allRules = linkageRules ?: continue
                for (bean in allRules) {
                    val actions: List<FitmentSceneTask> = bean.actions
                    if (actions.isNotEmpty()) {
                        continue
                    }
                    mTip.value = Tip.Show(context.getString(R.string.k))
                    return
                }
            }
        }
        // Device-group rules go to the group list when configuration is non-zero; other rules need
        // a non-empty taskId before the device checks and navigation.
        if (rules != null) {
            if (rules.isDeviceGroupRule()) {
                if (configuration != 0) {
                    DeviceGroupListActivity.start(context, taskId, rules)
                } else {
                    showDeviceMissingTip()
                }
            } else if (!TextUtils.isEmpty(taskId)) {
                // Stops at the first position with no device id (tip F0) or whose device is known
                // and offline (tip k2); a device the SDK doesn't return passes this check.
                val positions = scenePositionBeans
                if (positions != null) {
                    for (positionBean in positions) {
                        if (!positionBean.deviceId.isNullOrEmpty()) {
                            val device = mFitmentTaskData.getDevice(positionBean.deviceId)
                            if (device != null && !device.isOnline) {
                                mTip.value = Tip.Show(context.getString(R.string.k2))
                                return
                            }
                            continue
                        }
                        mTip.value = Tip.Show(context.getString(R.string.F0))
                        return
                    }
                }
                // A rule whose process status is in the DELETING set cannot be opened; a toast
                // explains why.
                if (LocalAutoType.DELETING.values.contains(rules.processStatus)) {
                    ThingToast.makeToast(
                        context,
                        context.resources.getString(R.string.S1),
                        Toast.LENGTH_SHORT,
                        Gravity.CENTER,
                        0,
                        0,
                        false
                    ).show()
                    return
                }
                // Type 5 rules open MultiControlGroupActivity and others open
                // NetRoomSceneInfoActivity; each activity is handed this instance right after
                // start so it can call back through its IViewModel interface.
                if (rules.linkageRuleType == 5) {
                    MultiControlGroupActivity.start(context, taskId, roomId, sceneId, rules)
                    MultiControlGroupActivity.setViewModel(this)
                } else {
                    NetRoomSceneInfoActivity.start(context, taskId, roomId, sceneId, configuration, rules)
                    NetRoomSceneInfoActivity.bindViewModel(this)
                }
            }
        }
    }

    // Sets the O1 tip; the forEach returns from the method at the first position whose device the
    // SDK doesn't know, and otherwise the same tip is set after the loop.
    private fun showDeviceMissingTip() {
        scenePositionBeans?.forEach { bean ->
            if (mFitmentTaskData.getDevice(bean.deviceId) == null) {
                mTip.value = Tip.Show(context.getString(R.string.O1))
                return
            }
        }
        mTip.value = Tip.Show(context.resources.getString(R.string.O1))
    }

    // Looks only at the first rule; a null or empty list gives false.
    fun hasAutomationRule(): Boolean {
        val linkageRules = linkageRules ?: return false

        val automationConfig = linkageRules.firstOrNull() ?: return false
        return when {
            automationConfig.isVerifyRule() ||
                    automationConfig.isLocalAutomation() ||
                    automationConfig.isBindSceneRule() -> true

            else -> false
        }
    }

    // Offers the confirm dialog only when rules exist and every time-scene bean has configuration
    // 2 or 4; otherwise shows the a3 toast. Confirming starts batchValidateScene.
    fun showDeleteConfirm() {
        if (!linkageRules.isNullOrEmpty() && !hasSwitchRule()) {
            FamilyDialogUtils.showConfirmDialog(
                context,
                context.resources.getString(R.string.Y2),
                context.resources.getString(R.string.Z2),
                context.resources.getString(R.string.a),
                context.resources.getString(R.string.u), object :
                    BooleanConfirmAndCancelListener {

                    override fun onCancel(cancel: Any?): Boolean {
                        return true
                    }

                    override fun onConfirm(confirm: Any?): Boolean {
                        batchValidateScene()
                        return true
                    }

                }
            )
            return
        }
        ThingToast.makeToast(
            context,
            context.resources.getString(R.string.a3),
            Toast.LENGTH_SHORT,
            Gravity.CENTER,
            0,
            0,
            false
        ).show()
    }

    // Replaces the current tip with Tip.Hide.
    fun hideTip() {
        mTip.value = Tip.Hide
    }

    // True when any cached rule is unconfigured; false before the first successful load. Passed to
    // the gateway log upload.
    fun hasUnconfiguredScene(): Boolean {
        val linkageRules = linkageRules ?: return false
        for (rule in linkageRules) {
            if (rule.isUnconfigured()) {
                return true
            }
        }
        return false
    }

    // True when any cached rule is deleting; startExtracted turns this into the loading value.
    fun hasDeletingRule(): Boolean {
        val linkageRules = linkageRules ?: return false
        for (rule in linkageRules) {
            if (rule.isDeletingRule()) {
                return true
            }
        }
        return false
    }

    // True at the first bean whose rule is a custom or local scene, or a switch-panel rule with a
    // valid binding (&& binds before ||). A bean without metadata ends the scan with false.
    fun hasValidScene(sceneBeanList: List<NetRoomSceneBean>): Boolean {
        for (sceneBean in sceneBeanList) {
            val rule = sceneBean.metadata ?: return false

            if (rule.isCustomSceneRule() || rule.isLocalSceneRule() ||
                rule.isSwitchPanelRule() && rule.isBindValid()
            ) {
                return true
            }
        }
        return false
    }

    // Shows progress while the task's local rules are deleted; success shows P0 and schedules a
    // reload, and error shows N0. Progress is hidden in those two branches.
    fun linkageRuleLocalDelete() {
        viewModelScope.launch {
            ProgressUtils.showProgressText(context, context.resources.getString(R.string.u0), true)
            val result = deleteLocalRule(taskId)

            if (result.status == Status.SUCCESS) {
                showResTip(R.string.P0, TipType.SUCCESS)
                refreshDelayed()
                ProgressUtils.hideProgress()
            }

            if (result.status == Status.ERROR) {
                showResTip(R.string.N0, TipType.ERROR)
                ProgressUtils.hideProgress()
            }
        }
    }

    // True when any bean lacks metadata or its rule is a device cluster, light remote, pending,
    // processing or unconfigured rule; an empty list gives false.
    fun needsAutoRefresh(sceneBeanList: List<NetRoomSceneBean>): Boolean {
        for (sceneBean in sceneBeanList) {
            val rule = sceneBean.metadata ?: return true
            when {
                rule.isDeviceClusterRule() ||
                        rule.isLightRemoteRule() ||
                        rule.isPendingRule() ||
                        rule.isProcessingRule() ||
                        rule.isUnconfigured() -> return true
            }
        }
        return false
    }

    // Reloads after 800 ms on the main looper; each call queues its own reload, and after
    // onCleared the null handler skips the post.
    override fun refreshDelayed() {
        mHandler?.postDelayed({
            getSmartData()
        }, 800L)
    }

    // Checks the latest sceneFlow list; for each bean with actions, the first action's entityId is
    // turned into a device id through the position cache, and a match with devId posts true. With
    // no list cached yet nothing happens.
    fun onDeviceDpChanged(devId: String, dpStr: String) {
        val cache = _sceneFlow.replayCache
        if (cache.isNotEmpty()) {
            for (bean in cache[0]) {
                if (!bean.metadata?.actions.isNullOrEmpty()) {
                    val actions = bean.metadata?.actions!!
                    val entityId: String = actions[0].entityId
                    if (TextUtils.equals(devId, getDeviceIdByEntity(entityId))) {
                        L.i(logTag, "postValue --->$devId")
                        deviceStatusChange.postValue(true)
                    }
                }
            }
        }
    }

    // Turns each rule into a bean; the first matching branch of the when sets its type text,
    // configuration code and target list. Cluster rules go to smartSceneList, the branches below
    // to timeSceneList, and rules matching no branch are dropped. smartSceneList is emitted on
    // sceneFlow and timeSceneList on clusterFlow.
    fun adapterTaskRulesData(rulesList: List<TaskLinkageRules>?) {
        val timeSceneList: MutableList<NetRoomSceneBean> = ArrayList<NetRoomSceneBean>()
        val smartSceneList: MutableList<NetRoomSceneBean> = ArrayList<NetRoomSceneBean>()
        if (!rulesList.isNullOrEmpty()) {
            rulesList.forEach { data ->
                val sceneBean = NetRoomSceneBean()
                sceneBean.metadata = data
                sceneBean.sceneName = data.name
                sceneBean.actions = data.actions
                // vtRuleId wins over ruleId, which is the same preference openSceneDetail uses to
                // find the rule again.
                sceneBean.sceneId = if (!data.vtRuleId.isNullOrEmpty()) data.vtRuleId else data.ruleId
                sceneBean.sceneStatus = data.verifyStatus
                sceneBean.clusterStatus = data.clusterStatus
                sceneBean.linkageRuleType = data.linkageRuleType
                // Branch order matters: a rule that satisfies several predicates is classified by
                // the first one listed.
                when {
                    data.isStatusRule() -> {
                        sceneBean.sceneType = context.getString(R.string.K2)
                        // Rule status 0 gives 0, 2 gives 4 when getSmartData has set the MMKV flag
                        // for this ruleId and 2 otherwise, 5 gives 5, and any other status gives
                        // 0.
                        when (data.getRuleStatus()) {
                            0 -> {
                                sceneBean.configuration = 0
                            }

                            2 -> {
                                sceneBean.configuration =
                                    when {
                                        MMKVTool.getMMKV(context)
                                            .getBoolean(data.ruleId, false) -> 4

                                        else -> 2
                                    }
                            }

                            5 -> {
                                sceneBean.configuration = 5
                            }

                            else -> {
                                sceneBean.configuration = 0
                            }
                        }

                        timeSceneList.add(sceneBean)
                    }

                    data.isSceneLinkRule() || data.isBindSceneRule() -> {
                        sceneBean.sceneType = context.getString(R.string.F2)
                        // A rule with a ruleId gets 2 or 4 by the same MMKV flag; only rules
                        // without a ruleId are checked for DELETING (9), and the rest get 0.
                        when {
                            !TextUtils.isEmpty(data.ruleId) -> {
                                sceneBean.configuration =
                                    when {
                                        MMKVTool.getMMKV(context)
                                            .getBoolean(data.ruleId, false) -> 4

                                        else -> 2
                                    }

                            }

                            LocalAutoType.DELETING.values.contains(data.processStatus) -> {
                                sceneBean.configuration = 9
                            }

                            else -> {
                                sceneBean.configuration = 0
                            }
                        }

                        timeSceneList.add(sceneBean)
                    }

                    data.isVerifyRule() -> {
                        sceneBean.sceneType = context.getString(R.string.w3)
                        if (!TextUtils.isEmpty(data.ruleId)) {
                            // With a ruleId: verifyStatus 0 gives 2, a DELETING process status
                            // gives 9, anything else gives 4; without a ruleId the code is 0.
                            sceneBean.configuration =
                                when {
                                    data.verifyStatus == 0 -> 2
                                    LocalAutoType.DELETING.values.contains(data.processStatus) -> 9
                                    else -> 4
                                }
                        } else {
                            sceneBean.configuration = 0
                        }
                        timeSceneList.add(sceneBean)
                    }

                    data.isClusterRule() -> {
                        sceneBean.sceneType = context.getString(R.string.q0)
                        // clusterStatus 1 gives 3, 2 gives 1 and any other value gives 0;
                        // applySmartType later treats 0 and 1 as blocking.
                        sceneBean.configuration = when (sceneBean.clusterStatus) {
                            1 -> 3
                            2 -> 1
                            else -> 0
                        }
                        // The area comes from the position of the first action's entity, found in
                        // scenePositionBeans, so it stays null until positions have been loaded.
                        val task = data.actions?.get(0)
                        if (task != null) {
                            val mpPositionBean = findPositionBean(task.entityId)
                            sceneBean.area = mpPositionBean?.areaName
                        }
                        smartSceneList.add(sceneBean)
                    }

                    data.isSwitchPanelRule() -> {
                        sceneBean.sceneType = context.getString(R.string.R)
                        // A bound rule gets 1 when binding succeeded and 3 when it didn't; an
                        // unbound rule gets 0.
                        if (!data.isNotBound()) {
                            if (data.isBindSuccess()) {
                                sceneBean.configuration = 1
                            } else {
                                sceneBean.configuration = 3
                            }
                        } else {
                            sceneBean.configuration = 0
                        }

                        timeSceneList.add(sceneBean)
                    }

                    data.isLocalAutomation() -> {
                        sceneBean.sceneType = context.getString(R.string.r0)
                        val processStatus = data.getProcessStatus()
                        // Maps the process-status groups NOT_ASSOCIATED, ALREADY_LINKED,
                        // ASSOCIATION_ANOMALY, RELATED, DELETE_TIMEOUT, DELETE_FAIL and DELETING
                        // to 0, 2 or 4, 5, 6, 7, 8 and 9, checked in that order.
                        when {
                            LocalAutoType.NOT_ASSOCIATED.values.contains(processStatus) -> {
                                sceneBean.configuration = 0
                            }

                            LocalAutoType.ALREADY_LINKED.values.contains(processStatus) -> {
                                sceneBean.configuration =
                                    when {
                                        MMKVTool.getMMKV(context)
                                            .getBoolean(data.ruleId, false) -> 4

                                        else -> 2
                                    }
                            }

                            LocalAutoType.ASSOCIATION_ANOMALY.values.contains(processStatus) -> {
                                sceneBean.configuration = 5
                            }

                            LocalAutoType.RELATED.values.contains(processStatus) -> {
                                sceneBean.configuration = 6
                            }

                            LocalAutoType.DELETE_TIMEOUT.values.contains(processStatus) -> {
                                sceneBean.configuration = 7
                            }

                            LocalAutoType.DELETE_FAIL.values.contains(processStatus) -> {
                                sceneBean.configuration = 8
                            }

                            LocalAutoType.DELETING.values.contains(processStatus) -> {
                                sceneBean.configuration = 9
                            }

                            else -> {
                                // An unknown status gets 3, and the rule object itself is set to
                                // -1, which changes the same instance held in linkageRules.
                                L.i(logTag, "Not match processStatus values:processStatus=$processStatus")
                                sceneBean.configuration = 3
                                data.setProcessStatus(-1)
                            }
                        }

                        timeSceneList.add(sceneBean)
                    }
                }
            }
        }

        // Replaced, not merged, so hasSwitchRule always sees the latest time-scene list.
        sceneBeans.clear()
        sceneBeans.addAll(timeSceneList)

        // Each list goes out in its own coroutine; the replay buffer keeps it for later collectors
        // and for replayCache readers.
        viewModelScope.launch {
            _sceneFlow.emit(smartSceneList)
        }

        viewModelScope.launch {
            _clusterFlow.emit(timeSceneList)
        }

    }

    // Reloads positions so the following checks use current data, then runs the batch for
    // smartType; when HotelSigMeshManager shows its tip it returns true and runs startExtracted
    // from its callback instead.
    fun handleSmartAction(smartType: String) {
        loadPositions()
        if (TextUtils.isEmpty(taskId)) return
        currentSmartType = smartType
        val hotel = HotelSigMeshManager.getInstance()

        if (hotel.showSigMeshTip(context, taskId) { startExtracted(smartType, true) }) return

        startExtracted(smartType, true)
    }

    // Uses the type stored by the last handle call, so a detail screen checks against the list
    // screen's current mode.
    override fun isConfigured(needToast: Boolean): Boolean {
        return applySmartType(currentSmartType, needToast)
    }

    // Every method that shows tips, dialogs or toasts reads this context.
    fun attachContext(context: FragmentActivity) {
        this.context = context
    }

    // Refuses with the a3 toast while any time-scene bean has a configuration other than 2 or 4.
    // On success it reloads with needTip = true, so every rule with a vtRuleId gets its MMKV flag
    // and then shows configuration 4.
    fun batchValidateScene() {
        if (hasSwitchRule()) {
            ThingToast.makeToast(
                context,
                context.resources.getString(R.string.a3),
                Toast.LENGTH_SHORT,
                Gravity.CENTER,
                0,
                0,
                false
            ).show()
            return
        }
        ProgressUtils.showProgress(context)
        mFitmentTaskAction.getBatchValidate(taskId, object : IThingFitmentResultCallback<Any?> {
            override fun onSuccess(result: Any?) {
                ProgressUtils.hideProgress()

                showResTip(R.string.O2, TipType.SUCCESS)
                getSmartData(false, true)
                L.i("NetRoomSceneInfoPresenter", "batchValidate：$result")
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                showResTip(R.string.N2, TipType.ERROR)
                ProgressUtils.hideProgress()
                L.i("NetRoomSceneInfoPresenter", "batchValidate errorCode:$errorCode===errorMessage:$errorMessage")
            }
        })
    }

    // Detail screens call this to reload the rule list.
    override fun onRefresh() {
        getSmartData()
    }

    // Runs the batch without reloading positions or showing the sig mesh tip; needToast is passed
    // on as startExtracted's flag, so it also decides whether the bound-device check and loading
    // update run.
    fun handleSmartType(smartType: String, needToast: Boolean) {
        if (TextUtils.isEmpty(taskId)) {
            return
        }
        currentSmartType = smartType
        startExtracted(smartType, needToast)
    }

    // Saves or binds one rule for a detail screen, reporting through the view's callbacks; it
    // needs both taskId and roomId.
    override fun singleSaveLinkSmartTask(
        isSenceSwitch: Boolean,
        sceneId: String,
        taskLinkageRules: TaskLinkageRules,
        view: NetRoomSceneInfoContract.INetRoomSmartInfoView?
    ) {
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(roomId)) {
            return
        }
        // Scenes that still have unbound positions cannot be saved
        val notConnectedManager = NotAssociatedManager.getInstance()
        notConnectedManager.setTaskData(taskId, taskDetailBean, scenePositionBeans)
        if (notConnectedManager.hasBoundDevice()) {
            if (view is NetRoomSceneInfoActivity) {
                view.onUnconnectedTip()
            }
            return
        }
        // Group or rule actions need their linked rule to exist first
        val actions = taskLinkageRules.actions
        // A group or rule action needs a ruleIds entry for its entityId; for example entityId "v9"
        // with no mapping calls onCreateSceneNeeded and stops.
        if (actions != null) {
            for (sceneTask in actions) {
                if ((sceneTask.actionExecutor == "deviceGroupDpIssue" || sceneTask.actionExecutor == "ruleTrigger") &&
                    TextUtils.isEmpty(ruleIds[sceneTask.entityId])
                ) {
                    if (view is NetRoomSceneInfoActivity) {
                        view.onCreateSceneNeeded()
                    }
                    return
                }
            }
        }
        // Uploads gateway logs under "sceneType" whatever the rule kind.
        UpLoadGwLogUtils.uploadGwLogLogic(
            context,
            "sceneType",
            scenePositionBeans,
            hasUnconfiguredScene()
        )
        if (view is NetRoomSceneInfoActivity) {
            view.showLoadingDialog()
        }
        // The tasks write their result texts into mutableList, which onDeliveryResult receives
        // once the latch below opens.
        ThreadEnv.backgroundExecutor().execute {
            try {
                val mutableList = ArrayList<String>()
                val latch = CountDownLatch(1)
                val tasks = ArrayList<ISmartTask>()
                // A plain save uses SaveLinkSmartTask and a scene-switch save uses
                // BindSceneSwitchSmartTask; both share one context built from the same values.
                if (!isSenceSwitch) {
                    val smartTaskContext = SmartTaskContext(context, taskLinkageRules, taskId, roomId, mutableList, ruleIds)
                    tasks.add(SaveLinkSmartTask(smartTaskContext))
                } else {
                    val smartTaskContext = SmartTaskContext(context, taskLinkageRules, taskId, roomId, mutableList, ruleIds)
                    tasks.add(BindSceneSwitchSmartTask(smartTaskContext))
                }
                // Sized to the one task, which counts down right after run, so the await in that
                // block returns at once after the loop.
                val taskLatch = CountDownLatch(tasks.size)
                runActionTask(
                    {
                        tasks.forEach {
                            it.run()
                            taskLatch.countDown()
                        }
                        taskLatch.await()
                    },
                    {
                        latch.countDown()
                    }
                )
                // Blocks this background thread until runActionTask runs its second block.
                latch.await()
                ThreadEnv.completionExecutor().execute {
                    if (view is NetRoomSceneInfoActivity) {
                        view.onDeliveryResult(mutableList, sceneId, taskLinkageRules)
                    }
                    L.i("NetRoomSceneInfoPresenter", "Update UI")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                view?.hideLoading()
            }
        }
    }

    // Runs the rule once on the device side; a null rule sends a null ruleId. Success shows the z3
    // toast, and an error shows the SDK's message.
    fun triggerLinkageRule(taskLinkageRules: TaskLinkageRules?) {
        ProgressUtils.showProgress(context)
        mFitmentTaskAction.triggerLinkagerule(
            taskId,
            taskLinkageRules?.ruleId,
            object : IThingFitmentResultCallback<Boolean> {
                override fun onSuccess(result: Boolean?) {
                    ProgressUtils.hideProgress()
                    ThingToast.showToast(
                        context,
                        context.resources.getString(R.string.z3)
                    )
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    ProgressUtils.hideProgress()
                    ThingToast.showToast(context, errorMessage)
                }
            })
    }

    // A null sceneId is sent as an empty group id, together with an empty dp map; the result is
    // not used.
    fun executeDeviceCluster(bean: NetRoomSceneBean) {
        viewModelScope.launch {
            executeClusterCommand(bean.sceneId ?: "", "")
        }
    }

    // ========== 生命周期 ==========
    override fun onCleared() {
        // Empties the rule map and this task's SceneManager cache, drops both listeners, cancels
        // the dialog, then removes pending reloads and nulls the handler so a late refreshDelayed
        // does nothing.
        super.onCleared()
        ruleIds.clear()
        SceneManager.clearTask(taskId)
        ThingSdk.getEventBus().unregister(this)
        mFitmentTaskAction.unRegisterTaskDeviceChangeListener(this)
        mDownLineLoadingDialog?.cancel()
        mDownLineLoadingDialog = null
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    // A removed device triggers deletion of the rules it triggers; a null id is ignored.
    override fun onDeviceRemoved(devId: String?) {
        L.w("LimitSmartPresenter", "onDeviceRemoved=======$devId")
        if (devId != null) {
            removeDeviceRules(devId)
        }
    }

    override fun onDeviceAdded(devId: String?) {

    }

    override fun onMeshAdd(meshId: String?) {

    }

    // Uses whatever positions and task detail loadPositions last cached.
    override fun isNotAssociated(): Boolean {
        val notConnectedManager = NotAssociatedManager.getInstance()
        notConnectedManager.setTaskData(taskId, taskDetailBean, scenePositionBeans)
        return notConnectedManager.hasBoundDevice()
    }

    fun getDeviceByEntity(entityId: String): DeviceBean? {
        val devId = getDeviceIdByEntity(entityId)
        return mFitmentTaskData.getDevice(devId)
    }

    // Linear search of the cached positions by positionId; null when the task has no cached
    // positions or none matches.
    fun getDeviceIdByEntity(entityId: String): String? {
        val bean = TemplatePositionCache.getInstance().getPositions(taskId) ?: return null
        bean.forEach {
            if (it.positionId == entityId) {
                return it.deviceId
            }
        }
        return null
    }

    // Gives the ids the cloud deleted for the device, or null when the request fails.
    suspend fun getLinkageRuleDeviceDelete(devId: String): List<String>? {
        val result = deleteRuleDevice(taskId, devId)

        if (result.status == Status.SUCCESS) {
            // Kept only on success; on error the message is posted and result.data is returned as
            // is.
            mDeviceDeleteRuleIds = result.data
        }

        if (result.status == Status.ERROR) {
            result.message?.let { postShowMessage(it) }
        }
        return result.data
    }

    // Bridges the device-rule delete callback into a suspend call.
    private suspend fun deleteRuleDevice(taskId: String, deviceId: String): Resource<ArrayList<String>> =
        suspendCancellableCoroutine { cont ->
            mFitmentTaskAction.linkageRuleDeviceDelete(taskId, deviceId, toFitmentCallback(cont))
        }

    // Sends an empty string as the second argument, with the task id as the only identifier.
    private suspend fun deleteLocalRule(taskId: String): Resource<Any> =
        suspendCancellableCoroutine { cont ->
            mFitmentTaskAction.linkageRuleLocalDelete(taskId, "", toFitmentCallback(cont))
        }

    // Deletes the comma-joined rules of the task; gives the ids sent when the cloud accepts, else null.
    internal suspend fun deleteDeviceRules(ruleIds: String): List<String>? =
        suspendCancellableCoroutine<Resource<Boolean>> { cont ->
            mFitmentTaskAction.batchDeleteLinkagerule(taskId, ruleIds, toFitmentCallback(cont))
        }.let { if (it.status == Status.SUCCESS && it.data == true) ruleIds.split(",") else null }

    // SceneManager returns two id lists for the rules this device triggers; both are passed along
    // with the device id.
    private fun removeDeviceRules(deviceId: String) {
        batchDeleteLinkagerule(SceneManager.collectTriggeredRuleIds(taskId, mutableListOf(deviceId)), deviceId)
    }

    // The two lists only decide whether to act: when both are empty nothing is sent, otherwise the
    // device's rules are deleted by device id and a successful delete schedules a reload.
    private fun batchDeleteLinkagerule(pair: Pair<List<String>, List<String>>, devId: String) {
        if (pair.first.isEmpty() && pair.second.isEmpty()) {
            return
        }
        viewModelScope.launch {
            val result = deleteRuleDevice(taskId, devId)
            if (result.status == Status.SUCCESS) {
                refreshDelayed()
            }
        }
    }

    // True when any time-scene bean has a configuration other than 2 or 4; for example [2, 4, 0]
    // gives true and an empty list gives false.
    private fun hasSwitchRule(): Boolean {
        return sceneBeans.any { bean -> bean.configuration != 4 && bean.configuration != 2 }
    }

    // Same position checks as openSceneDetail, but tips go through showResTip; null positions
    // pass.
    private fun checkDeviceOnline(): Boolean {
        val positions = scenePositionBeans
        if (positions != null) {
            for (positionBean in positions) {
                if (!positionBean.deviceId.isNullOrEmpty()) {
                    val device = mFitmentTaskData.getDevice(positionBean.deviceId)
                    if (device != null && !device.isOnline) {
                        showResTip(R.string.k2)
                        return false
                    }
                    continue
                }
                showResTip(R.string.F0)
                return false
            }
        }
        return true
    }

    // Picks the Tip subtype from type; the default type gives a plain Show.
    private fun showResTip(@StringRes resId: Int, type: TipType = TipType.HINT) {
        val text = context.getString(resId)
        mTip.value =
            when (type) {
                TipType.ERROR -> Tip.ShowError(text)
                TipType.SUCCESS -> Tip.ShowSuc(text)
                TipType.HINT -> Tip.Show(text)
            }
    }

    // Same mapping as showResTip, for text that is already resolved.
    private fun showTextTip(content: String, type: TipType) {
        mTip.value =
            when (type) {
                TipType.ERROR -> Tip.ShowError(content)
                TipType.SUCCESS -> Tip.ShowSuc(content)
                TipType.HINT -> Tip.Show(content)
            }
    }

    // A missing cache entry becomes an empty list, so the checks that scan positions then pass.
    // Also caches the task detail that NotAssociatedManager needs.
    private fun loadPositions(hasMinimal: Boolean = false) {
        scenePositionBeans =
            if (hasMinimal) (TemplatePositionCache.getInstance().getSecondaryPositions(taskId) ?: mutableListOf())
            else (TemplatePositionCache.getInstance().getPositions(taskId) ?: mutableListOf())
        taskDetailBean = TemplatePositionCache.getInstance().getTaskDetail(taskId)
    }

    // Only "sceneType" is checked: any bean in the latest sceneFlow list with configuration 0 or 1
    // blocks, and so does a cluster whose status is 2 (mapped to 1). Other types, or an empty
    // cache, give true.
    private fun applySmartType(smartType: String, needToast: Boolean): Boolean {
        if (smartType == "sceneType") {
            val cache = _sceneFlow.replayCache
            if (cache.isNotEmpty()) {
                for (bean in cache[0]) {
                    val configuration = bean.configuration
                    if (configuration != 0 && configuration != 1) {
                        continue
                    }
                    if (needToast) showResTip(R.string.e0)
                    return false
                }
            }
        }
        return true
    }

    // Runs the batch for smartType: online check, configuration check, optional bound-device
    // check, log upload and dialog on the calling thread, then task building and running on a
    // background thread.
    private fun startExtracted(smartType: String, flag: Boolean) {
        val vtRuleIds = ArrayList<String>()
        val taskIds = ArrayList<String>()
        if (!checkDeviceOnline()) {
            return
        }
        if (!applySmartType(smartType, true)) {
            return
        }
        if (flag) {
            val notConnectedManager = NotAssociatedManager.getInstance()
            notConnectedManager.setTaskData(taskId, taskDetailBean, scenePositionBeans)
            if (notConnectedManager.hasBoundDevice()) {
                showResTip(R.string.o0)
                return
            }
            // Loading is set to false while any rule is being deleted and to true otherwise.
            mLoading.value = !hasDeletingRule()
        }
        UpLoadGwLogUtils.uploadGwLogLogic(context, smartType, scenePositionBeans, hasUnconfiguredScene())
        val activity = context as? Activity
        // The dialog is only shown on a live Activity; otherwise any earlier dialog is dismissed.
        if (activity != null && !activity.isFinishing) {
            mDownLineLoadingDialog = ProgressUtils.showProgressDialog(context, R.string.G0)
        } else {
            mDownLineLoadingDialog?.dismiss()
        }
        ThreadEnv.backgroundExecutor().execute {
            try {
                val resultTextList = ArrayList<String>()
                val latch = CountDownLatch(1)
                val smartTasks = ArrayList<ISmartTask>()
                val localTasks = ArrayList<ISmartTask>()
                // Each rule goes into the first matching branch; save-link, cluster and
                // light-remote tasks form the first group, while local save-link and scene-switch
                // tasks form the second.
                linkageRules?.forEach { rule ->
                    when {
                        rule.isMultiControlGroup() && smartType == "sceneType" -> {
                            val groups: List<TaskLinkageRules> = rule.multiControlGroups
                            // Only groups without a ruleId are saved, so groups that already have
                            // one are skipped.
                            groups.forEach { group ->
                                if (group.ruleId.isNullOrEmpty()) {
                                    val smartTaskContext = SmartTaskContext(context, group, taskId, roomId, resultTextList, ruleIds)
                                    smartTasks.add(SaveLinkSmartTask(smartTaskContext))
                                }
                            }
                        }
                        rule.isSaveLinkRule() && smartType == "sceneType" -> {
                            val smartTaskContext = SmartTaskContext(context, rule, taskId, roomId, resultTextList, ruleIds)
                            smartTasks.add(SaveLinkSmartTask(smartTaskContext))
                        }
                        rule.isDeviceClusterRule() && smartType == "lightType" -> {
                            val smartTaskContext = SmartTaskContext(context, rule, taskId, roomId, resultTextList, ruleIds)
                            smartTasks.add(DeviceClusterSmartTask(smartTaskContext))
                        }
                        rule.isLightRemoteRule() && smartType == "sceneType" -> {
                            val smartTaskContext = SmartTaskContext(context, rule, taskId, roomId, resultTextList, ruleIds)
                            smartTasks.add(LightRemoteSmartTask(smartTaskContext))
                        }
                        rule.isLocalSaveLinkRule() && smartType == "sceneType" -> {
                            val smartTaskContext = SmartTaskContext(context, rule, taskId, roomId, resultTextList, ruleIds)
                            localTasks.add(SaveLinkSmartTask(smartTaskContext))
                        }
                        rule.isSceneSwitchRule() && smartType == "sceneType" -> {
                            val smartTaskContext = SmartTaskContext(context, rule, taskId, roomId, resultTextList, ruleIds)
                            localTasks.add(BindSceneSwitchSmartTask(smartTaskContext))
                        }
                        // Local automations are not run as tasks: not-associated rules add their
                        // vtRuleId and anomalous ones add their taskId for
                        // batchConfigLocalAutomation.
                        rule.isLocalAutomation() && smartType == "sceneType" -> {
                            val localAutoStatus = rule.getProcessStatus()
                            when {
                                LocalAutoType.NOT_ASSOCIATED.values.contains(localAutoStatus) -> {
                                    if (!TextUtils.isEmpty(rule.getVtRuleId())) {
                                        vtRuleIds.add(rule.getVtRuleId())
                                    }
                                }
                                LocalAutoType.ASSOCIATION_ANOMALY.values.contains(localAutoStatus) -> {
                                    if (!rule.getTaskId().isNullOrEmpty()) {
                                        taskIds.add(rule.taskId)
                                    }
                                }
                            }
                        }
                    }
                }
                // Each latch is sized to its list and counted down once per task run, so each
                // block's await returns right after its own loop.
                val smartLatch = CountDownLatch(smartTasks.size)
                val localLatch = CountDownLatch(localTasks.size)
                // Only the second block counts down latch, so the outer wait ends once the local
                // tasks have finished.
                runActionTask(
                    {
                        smartTasks.forEach {
                            it.run()
                            smartLatch.countDown()
                        }
                        smartLatch.await()
                    },
                    {
                        localTasks.forEach {
                            it.run()
                            localLatch.countDown()
                        }
                        localLatch.await()
                        latch.countDown()
                    }
                )
                latch.await()
                ThreadEnv.completionExecutor().execute {
                    // With no local automation ids the task result texts decide the tip; otherwise
                    // the batch config call reports instead and those texts are not shown.
                    if (vtRuleIds.size <= 0 && taskIds.size <= 0) {
                        finishBatchAction(resultTextList)
                    } else {
                        batchConfigLocalAutomation(taskId, vtRuleIds.joinToString(","), taskIds.joinToString(","))
                    }
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
                ThreadEnv.completionExecutor().execute {
                    mDownLineLoadingDialog?.hide()
                    mLoading.value = true
                    refreshDelayed()
                }
            }
        }
    }

    // Sends the comma-joined vtRuleIds and taskIds. On error it shows the SDK message, or U when
    // that message is empty, and sets loading to true without reloading; on success it shows O,
    // sets loading to false and reloads.
    private fun batchConfigLocalAutomation(taskId: String, vtRuleIds: String, taskIds: String) {
        mFitmentTaskAction.getLocalAutomationBatchConfig(taskId, vtRuleIds, taskIds, object : IThingFitmentResultCallback<Any?> {

            override fun onError(errorCode: String?, errorMessage: String?) {
                val tipText = if (!errorMessage.isNullOrEmpty()) errorMessage else context.resources.getString(R.string.U)
                showTextTip(tipText, TipType.ERROR)

                mLoading.value = true
                mDownLineLoadingDialog?.hide()
                L.i("NetRoomSceneInfoPresenter", "localAutomationBatchConfig errorCode:$errorCode===errorMessage:$errorMessage")
            }

            override fun onSuccess(result: Any?) {
                showResTip(R.string.O, TipType.SUCCESS)
                mDownLineLoadingDialog?.hide()
                mLoading.value = false
                refreshDelayed()
                L.i("NetRoomSceneInfoPresenter", "localAutomationBatchConfig：$result")
            }
        })
    }

    /** 执行设备群组下发指令接口 */
    internal suspend fun executeClusterCommand(groupId: String, dpValueMap: String): Resource<Boolean> =
        suspendCancellableCoroutine { cont ->
            mFitmentTaskAction.executeDeviceCluster(groupId, dpValueMap, toFitmentCallback(cont))
        }

    // Returns false without calling the SDK for an empty list; otherwise it sends the ids
    // comma-joined, for example ["a", "b"] becomes "a,b", and resumes with true on success or
    // false on error.
    internal suspend fun updateDeviceCluster(groupRuleIds: List<String>): Boolean {
        if (groupRuleIds.isEmpty()) return false
        return suspendCancellableCoroutine { cont ->
            mFitmentTaskAction.updateDeviceClusterStatus(
                taskId,
                groupRuleIds.joinToString(","),
                object : IThingFitmentResultCallback<String> {
                    override fun onSuccess(result: String?) {
                        cont.resume(true)
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        cont.resume(false)
                    }
                }
            )
        }
    }

    // The first result text decides the tip: non-empty is shown as an error, empty falls back to
    // U, and no texts at all shows O as success. Loading stays true while any text exists; for
    // example ["", "x"] shows U and sets loading to true.
    private fun finishBatchAction(resultTextList: List<String>) {
        val size = resultTextList.size
        if (size > 0) {
            if (resultTextList[0].isNotEmpty()) {
                showTextTip(resultTextList[0], TipType.ERROR)
            } else {
                showResTip(R.string.U, TipType.ERROR)
            }
        } else {
            showResTip(R.string.O, TipType.SUCCESS)
        }
        mLoading.value = resultTextList.size > 0
        mDownLineLoadingDialog?.hide()
        refreshDelayed()
    }

    // Compares with TextUtils.equals, so a null positionId matches only a null entityId; null when
    // positions were never loaded.
    private fun findPositionBean(entityId: String): ThingFitmentPositionBean? {
        val list = scenePositionBeans ?: return null
        return list.firstOrNull {
            TextUtils.equals(it.positionId, entityId)
        }
    }

    companion object {
        /**
         * Returns the instance scoped to the given activity or fragment, so screens sharing one
         * owner share its state; a context that is not a ViewModelStoreOwner gives null.
         */
        fun getInstance(context: Context): SmartViewModel? {
            return if (context is ViewModelStoreOwner) {
                ViewModelProvider(context).get(SmartViewModel::class.java)
            } else {
                null
            }
        }
    }
}
