/*
 * Backs a screen for one linkage rule's device group and reads the task id, the rule and the
 * no-network flag from SavedStateHandle. It builds the grouping logic lazily, using the network or
 * no-network variant. The network variant reports the selected sub-task and DP changes through two
 * StateFlows that the UI can collect. Toggling resolves the rule's first action entity through the
 * position cache to a device. It then takes that device's switch_led DPs, flips the first one
 * locally and sends the inverted value to the SDK, suspending on its callback.
 */
package com.calverex.fitment.free.ui.model

import android.app.Application
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calverex.fitment.free.ui.data.SwitchDpUiBean
import com.calverex.fitment.free.ui.logic.dp.DpControlModel
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache
import com.calverex.fitment.free.ui.logic.scene.isLinkageRuleType6
import com.calverex.fitment.free.ui.logic.scene.isLinkageRuleType8
import com.calverex.fitment.free.ui.model.device_group.AbsDeviceGroupLogic
import com.calverex.fitment.free.ui.model.device_group.NetDeviceGroupLogic
import com.calverex.fitment.free.ui.model.device_group.NoneNetDeviceGroupLogic
import com.calverex.fitment.interior.bean.FitmentSceneTask
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.fitment.ui.base.status.Resource
import com.calverex.smart.fitment.ui.base.status.toFitmentCallback
import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel
import com.calverex.smart.sdk.bean.DeviceBean
import java.util.Comparator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class DeviceGroupViewModel(
    application: Application,
    saveStateHandle: SavedStateHandle
) : BaseViewModel(application, saveStateHandle) {

    /**
     * A missing id becomes an empty string, and the lazy task instance is still created with it.
     */
    val taskId: String = saveStateHandle.get<String>("BUNDLE_KEY_TASK_ID") ?: ""

    val taskLinkageRules: TaskLinkageRules? = saveStateHandle.get<TaskLinkageRules>("scene")

    /**
     * 当前是否为无网模式
     */
    val noneNetScene: Boolean = saveStateHandle.get<Boolean>("isNoneNetScene") ?: false

    // ==========================================
    // SDK 实例（延迟初始化）
    // ==========================================
    private val taskDataLazy = lazy { ThingFitmentSDK.newFitmentTaskDataInstance() }
    /**
     * Created only on first use of fitmentTaskAction, after taskId is already assigned.
     */
    private val taskActionLazy = lazy { ThingFitmentSDK.newFitmentTaskInstance(taskId) }

    /**
     * 联动子任务列表高亮选中索引
     */
    val selectedIndexFlow = MutableStateFlow(-1)

    /**
     * DP 变化事件
     *
     * @param first  devId 设备 ID
     * @param second pos   子任务索引
     */
    val dpChangeFlow = MutableStateFlow<Triple<String, Int, Boolean>>(Triple("", -1, false))

    // ==========================================
    // 设备分组逻辑（延迟初始化，区分有网 / 无网模式）
    // ==========================================
    private val logicLazy = lazy {
        // The variant is chosen once, on first access. noneNetScene is fixed at construction, so
        // it never switches afterwards.
        if (noneNetScene) {
            NoneNetDeviceGroupLogic(taskLinkageRules)
        } else {
            // The first callback ignores its string argument and only publishes the index.
            NetDeviceGroupLogic(
                taskId,
                taskLinkageRules,
                { _: String, pos: Int ->
                    selectedIndexFlow.value = pos
                },
                { devId: String, pos: Int ->
                    L.i("DeviceGroupViewModel", "onDpChangeBlock----$devId-----$pos")
                    // The true flag separates real events from the initial Triple("", -1, false).
                    // Because StateFlow drops values equal to the current one, a repeated change
                    // for the same device and position does not emit again.
                    dpChangeFlow.value = Triple(devId, pos, true)
                }
            )
        }
    }

    private val fitmentTaskAction: IThingFitmentSmartTask get() = taskActionLazy.value
    private val fitmentTaskData: IThingFitmentTaskData get() = taskDataLazy.value

    /**
     * Scans the cached positions for this task, and the first matching positionId wins. It returns
     * null when the cache has no list or nothing matches.
     */
    fun findDeviceId(entityId: String): String? {
        val list = TemplatePositionCache.getInstance().getPositions(taskId)
        list?.forEach { pos ->
            if (pos.positionId == entityId) {
                return pos.deviceId
            }
        }
        return null
    }

    fun getDeviceByEntity(entityId: String): DeviceBean? {
        // Resolves entity to position to device id, then asks the SDK task data for the device.
        return fitmentTaskData.getDevice(findDeviceId(entityId))
    }

    fun getDeviceGroupLogic(): AbsDeviceGroupLogic {
        return logicLazy.value
    }

    fun getSceneActions(): List<FitmentSceneTask> {
        return getDeviceGroupLogic().getSceneTasks()
    }

    fun getActionGroupMap(): Map<String, ArrayList<FitmentSceneTask>> {
        return getDeviceGroupLogic().groupTasksBySubCluster()
    }

    /**
     * 构建开关灯 DP 列表
     */
    fun buildSwitchLedList(bean: DeviceBean?): List<SwitchDpUiBean> {
        val result: MutableList<SwitchDpUiBean> = ArrayList()
        bean ?: return result

        val dpAll = bean.schemaMap
        if (dpAll.isEmpty()) return result

        val currentDps = bean.dps

        for ((key, value) in dpAll) {
            // The regex must match the whole code, so only a code exactly equal to switch_led
            // qualifies; for example, switch_led_1 does not.
            if (value.code.matches("switch_led".toRegex())) {
                val switchDpUiBean = SwitchDpUiBean().apply {
                    id = value.id
                    dpName = bean.dpName[key]
                    // A DP with no current state is treated as off.
                    isEnable = if (currentDps == null || currentDps[key] == null) {
                        false
                    } else {
                        currentDps[key] as Boolean
                    }
                    parentId = bean.devId
                }
                result.add(switchDpUiBean)
            }
        }

        // Sorting by id ascending happens only on API 24 and up. Below that, the order follows
        // schemaMap iteration, which changes which DP toggleSwitchLed picks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result.sortWith(Comparator.comparing { switchDp: SwitchDpUiBean ->
                switchDp.id
            })
        }

        return result
    }

    /**
     * 开关灯 DP 切换控制
     */
    fun toggleSwitchLed() {
        viewModelScope.launch {
            // Without a rule there is nothing to toggle, and the coroutine just ends.
            val rules = taskLinkageRules ?: return@launch
            // Only the rule's first action is considered.
            val entityId = rules.actions?.get(0)?.entityId

            val device = entityId?.let { getDeviceByEntity(it) }
            val list = buildSwitchLedList(device)

            if (list.isNotEmpty()) {
                val firstDp = list[0]
                // isEnable was captured when the list was built, before this local toggle. The
                // value sent below is therefore the inverse of the pre-toggle state: for example,
                // isEnable true sends {"<id>": false}.
                DpControlModel.getInstance().toggleDp(firstDp.parentId, firstDp.id)

                val dpValueMap = JSONObject().apply { put(firstDp.id, !firstDp.isEnable) }
                // The rule id is used as the cluster group id, and the returned Resource is not
                // inspected.
                executeDeviceCluster(rules.ruleId, dpValueMap.toString())
            }
        }
    }

    /**
     * Wraps the SDK's callback call as a suspend function. toFitmentCallback resumes the
     * continuation with a Resource result.
     */
    private suspend fun executeDeviceCluster(groupId: String, dpValueMap: String): Resource<Boolean> =
        suspendCancellableCoroutine { continuation ->
            fitmentTaskAction.executeDeviceCluster(groupId, dpValueMap, toFitmentCallback(continuation))
        }

    /**
     * A missing rule counts as not a device-switch rule; the same applies to isAutomationRule
     * below.
     */
    fun isDeviceSwitchRule(): Boolean = taskLinkageRules?.isLinkageRuleType8() ?: false

    fun isAutomationRule(): Boolean = taskLinkageRules?.isLinkageRuleType6() ?: false
}
