/*
 * Sorts one batch of scene action results into removed, offline, immediately successful and
 * still-pending groups, then sends the updated results into a producer channel. Results whose
 * device is missing, offline, virtual, IR-issued or online with a monitorable data point get their
 * final status at once. If that settles every result, the channel is closed. Otherwise a 10-second
 * repeating timer task and a global device listener take over the pending ones. Both share the
 * mutable collections built here, such as the pending list, the handled identityId set and the
 * per-device data point sets. awaitClose keeps the producer alive until the channel closes, then
 * hands the listener to the close handler.
 */
package com.calverex.smart.scene.execute

import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.scene.execute.model.ActionExecuteResult
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.scene.lib.util.DeviceUtil as LibDeviceUtil
import com.calverex.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * resultsByIdentity is only passed on to the device callback, and finished and identityIds are
 * only passed on to the status updates, timer task and callback.
 */
internal class BatchMonitorDeviceChangeFlow1(
    private val results: List<ActionExecuteResult>,
    private val batchNo: Int,
    private val pendingResults: List<ActionExecuteResult>,
    private val scene: ExecuteScene,
    private val finished: AtomicBoolean,
    private val identityIds: Set<String>,
    private val resultsByIdentity: Map<String, ActionExecuteResult>,
) {
    /** 批量监控设备执行结果 */
    suspend operator fun invoke(scope: ProducerScope<List<ActionExecuteResult>>) {
        //devId dpIds
        val monitorDevices: MutableMap<String, Set<String>> = linkedMapOf()
        // Filled for every result that has a deviceId, so the device callback can map an
        // identityId to its device.
        val deviceIdsByIdentity = mutableMapOf<String, String>()
        // 离线结果
        val offlineResults = mutableListOf<ActionExecuteResult>()
        //已经解绑的结果
        val removeResults = mutableListOf<ActionExecuteResult>()
        //当前命令已经执行成功的结果
        val successResults = mutableListOf<ActionExecuteResult>()
        //等待处理的命令，当前所有命令-离线-已删除-成功
        val monitorResults = results.toMutableList()
        //已处理的 identityId，数量等于 results 的 size 时结束
        val allHandleResults = mutableSetOf<String?>()
        // When any action in the batch passes validateStandardSceneInfo, every online device with
        // params counts as monitorable below and is marked successful at once.
        val isRemoveNotice =
            results.any { it.action.validateStandardSceneInfo() }
        results.forEach { result ->
            if (result.deviceId.isNullOrEmpty()) {
                L.e(
                    "ExecuteScene.execute",
                    "batchDevice{batchNo: $batchNo}, identityId: ${result.identityId}, deviceId is null!!!"
                )
                return@forEach
            }
            val deviceId = result.deviceId!!
            deviceIdsByIdentity[result.identityId] = deviceId
            // A null bean is treated as an unbound device and gets the REMOVE status.
            val deviceBean: DeviceBean? = DeviceUtil.getDeviceBean(deviceId)
            // The removed and offline branches return, so later checks do not run for the same result.
            if (deviceBean == null) {
                removeResults.add(result)
                monitorResults.remove(result)
                //创建移除状态的结果
                val newResult =
                    updateActionResultStatus(
                        scene,
                        pendingResults,
                        result,
                        batchNo,
                        ActionExecuteStatus.EXECUTE_ACTION_RESULT_REMOVE,
                        finished,
                        identityIds
                    )
                allHandleResults.add(result.identityId)
                ExecuteAnalysisUtil.trackActionResult(
                    scene.sceneId,
                    newResult.action,
                    !scene.localId.isNullOrEmpty(),
                    newResult.status
                )
                return@forEach
            }
            // Only an explicit false is offline. A bean whose isOnline is null falls through to
            // the monitoring checks.
            if (null !=
                deviceBean &&
                deviceBean.isOnline == false
            ) {
                offlineResults.add(result)
                monitorResults.remove(result)
                val newResult = updateActionResultStatus(
                    scene,
                    pendingResults,
                    result,
                    batchNo,
                    ActionExecuteStatus.EXECUTE_ACTION_RESULT_OFFLINE,
                    finished,
                    identityIds
                )
                allHandleResults.add(result.identityId)
                ExecuteAnalysisUtil.trackActionResult(
                    scene.sceneId,
                    newResult.action,
                    !scene.localId.isNullOrEmpty(),
                    newResult.status
                )
                return@forEach
            }
            val actionParams = result.params
            var hasMonitor = false
            // With null params, hasMonitor stays false, so a non-virtual, non-IR action is left
            // pending.
            if (actionParams != null) {
                val delayInfo = LibDeviceUtil.getDpFilterInfo(deviceId, actionParams)
                val standardDelayInfo =
                    LibDeviceUtil.getStandardDpFilterInfo(deviceId, actionParams)
                val dpCodesSet: Set<String>
                val standardDpCodesSet: Set<String>
                // When the first filter reports true, either the single "dpId" value is watched or
                // every param key is. For example, {"1":true,"2":10} watches {"1","2"}, and
                // {"dpId":"3"} watches {"3"}.
                if (delayInfo.first) {
                    dpCodesSet =
                        if (actionParams.keys.contains("dpId")) {
                            actionParams["dpId"]?.toString()?.let { setOf(it) } ?: emptySet()
                        } else {
                            actionParams.keys
                        }
                    monitorDevices[deviceId] = dpCodesSet
                } else {
                    // Otherwise the keys of the returned map are excluded. Params {"1","2"} with a
                    // filter map keyed {"2"} watch {"1"}. If params contain "dpId", nothing is
                    // stored in this step.
                    dpCodesSet = delayInfo.second.keys
                    if (!actionParams.keys.contains("dpId")) {
                        val ids = mutableMapOf<String, Any?>()
                        actionParams.entries.forEach {
                            if (!dpCodesSet.contains(it.key)) {
                                ids[it.key] = it.value
                            }
                        }
                        monitorDevices[deviceId] = ids.keys
                    }
                }
                //合并标准 dp 的监控集合
                val dpIds = monitorDevices[deviceId]?.toMutableSet() ?: mutableSetOf()
                if (standardDelayInfo.first) {
                    standardDpCodesSet =
                        if (actionParams.keys.contains("dpId")) {
                            actionParams["dpId"]?.toString()?.let { setOf(it) } ?: emptySet()
                        } else {
                            actionParams.keys
                        }
                    dpIds.addAll(standardDpCodesSet)
                } else {
                    standardDpCodesSet = standardDelayInfo.second.keys
                    if (!actionParams.keys.contains("dpId")) {
                        val ids = mutableMapOf<String, Any?>()
                        actionParams.entries.forEach {
                            if (!standardDpCodesSet.contains(it.key)) {
                                ids[it.key] = it.value
                            }
                        }
                        dpIds.addAll(ids.keys)
                    }
                }
                monitorDevices[deviceId] = dpIds
                // Either filter reporting true, or the batch-wide standard scene flag, makes the
                // device monitorable.
                hasMonitor = delayInfo.first || standardDelayInfo.first || isRemoveNotice
            }
            // 虚拟设备、在线且可监控的设备或红外下发，直接视为成功
            if (deviceBean?.isVirtual == true ||
                deviceBean?.isOnline == true &&
                hasMonitor ||
                result.action.actionExecutor == "irIssueVii"
            ) {
                successResults.add(result)
                monitorResults.remove(result)

                val newResult = updateActionResultStatus(
                    scene,
                    pendingResults,
                    result,
                    batchNo,
                    ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS,
                    finished,
                    identityIds
                )
                allHandleResults.add(result.identityId)
                ExecuteAnalysisUtil.trackActionResult(
                    scene.sceneId,
                    newResult.action,
                    !scene.localId.isNullOrEmpty(),
                    newResult.status
                )
            }
        }
        // 处理已删除、离线和成功的结果
        if (removeResults.isNotEmpty() || offlineResults.isNotEmpty() || successResults.isNotEmpty()) {
            L.i(
                "ExecuteScene.execute",
                "batchDevice{batchNo: $batchNo} send new data pre."
            )
            val trySend = scope.trySend(pendingResults.toList())
            if (trySend.isFailure) {
                val t = trySend.exceptionOrNull()
                L.e(
                    "ExecuteScene.execute",
                    "batchDevice{batchNo: $batchNo} Downstream has been cancelled or failed, pre t: ${t?.message}"
                )
            }
        }
        // The set holds identityIds, so results that share an identityId count once, and the sizes
        // then never match.
        if (allHandleResults.size == results.size) {
            L.e(
                "ExecuteScene.execute",
                "batchDevice{batchNo: $batchNo} complete pre."
            )
            // Ending here means no timer or listener is created, so nothing needs unregistering.
            scope.channel.close()
            return
        }
        // The fallback task first runs after 10 s and then every 10 s on the timer's own thread.
        // It receives the timer so it can act on it, and it works from the same monitorResults
        // list.
        val timer = Timer()
        //定时兜底
        timer.schedule(
            batchTimerTask(timer, monitorResults, batchNo, scope,
                pendingResults, scene, finished, identityIds),
            10_000L,
            10_000L
        )

        // The callback gets the same mutable collections the loop filled, so statuses it settles
        // later are counted against the same results.size check.
        val batchDeviceCallback =
            batchDeviceCallback(
                scope,
                batchNo,
                deviceIdsByIdentity,
                monitorDevices,
                pendingResults,
                allHandleResults,
                results,
                timer,
                resultsByIdentity,
                monitorResults,
                scene,
                finished,
                identityIds
            )
        //注册
        val devicePlugin = PluginManager.service(IThingDevicePlugin::class.java)
        // With no plugin service, no listener is registered and only the timer task can settle
        // pending results.
        devicePlugin?.eventCenter?.registerGlobalDevListener(batchDeviceCallback)
        L.i(
            "ExecuteScene.execute",
            "batchDevice{batchNo: $batchNo} registerGlobalDevListener."
        )
        //取消注册
        scope.awaitClose {
            batchCloseHandler(
                devicePlugin,
                batchDeviceCallback,
                batchNo
            )
        }
    }
}
