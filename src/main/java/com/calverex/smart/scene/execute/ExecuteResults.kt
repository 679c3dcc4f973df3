/*
 * Tracks how the actions of one execution batch end and streams the progress into a flow. A device
 * listener from batchDeviceCallback and a timer task from batchTimerTask both take results out of
 * monitorResults under its lock, so each watched result is ended by whichever comes first. Both
 * mark it through updateActionResultStatus, which swaps the result in pendingResults and sets
 * finished once all results of identityIds are done. After each round a snapshot of pendingResults
 * is sent to the ProducerScope. The listener closes the channel once every result is handled, the
 * timer when it fires, and batchCloseHandler then unregisters the listener.
 */
package com.calverex.smart.scene.execute

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.scene.execute.model.ActionExecuteResult
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.sdk.api.IDevListener
import kotlinx.coroutines.channels.ProducerScope
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Puts newResult at index of the results being executed (a mutable list shown as List).
 */
internal fun replaceResult(results: List<ActionExecuteResult>, index: Int, newResult: ActionExecuteResult) {
    (results as MutableList<ActionExecuteResult>)[index] = newResult
}

/**
 * Marks result finished with status in pendingResults (keeping its targetIdentityId); finished is
 * set once every result of identityIds has finished.
 */
internal fun updateActionResultStatus(
    scene: ExecuteScene,
    pendingResults: List<ActionExecuteResult>,
    result: ActionExecuteResult,
    batchNo: Int,
    status: ActionExecuteStatus,
    finished: AtomicBoolean,
    identityIds: Set<String>,
): ActionExecuteResult {
    val newResult = result.copy(isFinish = true, status = status)
    // Without this line the finished result would lose its target id, because copy() rebuilds only
    // the constructor properties.
    newResult.targetIdentityId = result.targetIdentityId
    // The replacement and the all-finished check happen under one lock on pendingResults, so
    // another thread locking the same list sees both or neither.
    synchronized(pendingResults) {
        // If no pending result has this identityId (index -1), nothing is replaced, but the
        // finished check below still runs.
        val index = pendingResults.indexOfFirst { it.identityId == result.identityId }
        if (index >= 0) {
            replaceResult(pendingResults, index, newResult)
        }
        // Only results in identityIds count. With identityIds {a, b}, a finished and b waiting
        // gives false; once b finishes it gives true. If no pending result is in identityIds,
        // all() on the empty list is true and finished is set.
        if (pendingResults.filter { it.identityId in identityIds }.all { it.isFinish }) {
            finished.set(true)
        }
    }
    L.i("ExecuteScene.execute", "scene ${scene.sceneId} batch{batchNo: $batchNo} ${result.identityId}: $status")
    return newResult
}

/**
 * Ends the watched results one by one as their devices report: a report of a watched dp is a
 * success, going offline or being removed ends the action likewise. The flow closes once every
 * result of the batch is handled.
 */
internal fun batchDeviceCallback(
    scope: ProducerScope<List<ActionExecuteResult>>,
    batchNo: Int,
    deviceIdsByIdentity: Map<String, String>,
    monitorDevices: Map<String, Set<String>>,
    pendingResults: List<ActionExecuteResult>,
    allHandleResults: MutableSet<String?>,
    results: List<ActionExecuteResult>,
    timer: Timer,
    resultsByIdentity: Map<String, ActionExecuteResult>,
    monitorResults: MutableList<ActionExecuteResult>,
    scene: ExecuteScene,
    finished: AtomicBoolean,
    identityIds: Set<String>,
): IDevListener = object : IDevListener {

    private fun end(devId: String, status: ActionExecuteStatus, match: (ActionExecuteResult) -> Boolean) {
        synchronized(monitorResults) {
            val ended = monitorResults.filter { deviceIdsByIdentity[it.identityId] == devId && match(it) }
            // A report from a device with no watched result returns here, so nothing is sent and
            // nothing is counted.
            if (ended.isEmpty()) return
            ended.forEach { result ->
                monitorResults.remove(result)
                // The entry from resultsByIdentity is used when there is one; otherwise the
                // watched result itself is used.
                val newResult = updateActionResultStatus(
                    scene, pendingResults, resultsByIdentity[result.identityId] ?: result,
                    batchNo, status, finished, identityIds
                )
                // allHandleResults is a set, so an identity handled twice is counted once.
                allHandleResults.add(result.identityId)
                ExecuteAnalysisUtil.trackActionResult(
                    scene.sceneId, newResult.action, !scene.localId.isNullOrEmpty(), newResult.status
                )
            }
            // A copy is sent so the collector never sees the list change later. trySend does not
            // suspend.
            scope.trySend(pendingResults.toList())
            // With three results in the batch, the timer is cancelled and the flow closed after
            // the third distinct identity is handled, so the timeout never fires.
            if (allHandleResults.size == results.size) {
                timer.cancel()
                scope.channel.close()
            }
        }
    }

    override fun onDpUpdate(devId: String, dpStr: String) {
        // The keys of the reported JSON object are the dp ids. Unparsable or null input ends the
        // call.
        val reported = JSON.parseObject(dpStr)?.keys ?: return
        val watched = monitorDevices[devId] ?: return
        // With watched dps {"1", "2"} and a report {"2": true}, every watched result of that
        // device ends as a success.
        if (reported.any { it in watched }) {
            end(devId, ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS) { true }
        }
    }

    override fun onStatusChanged(devId: String, online: Boolean) {
        // Coming back online changes nothing.
        if (!online) {
            end(devId, ActionExecuteStatus.EXECUTE_ACTION_RESULT_OFFLINE) { true }
        }
    }

    override fun onRemoved(devId: String) {
        end(devId, ActionExecuteStatus.EXECUTE_ACTION_RESULT_REMOVE) { true }
    }
}

/**
 * When it fires, the results still watched time out and the flow closes.
 */
internal fun batchTimerTask(
    timer: Timer,
    monitorResults: MutableList<ActionExecuteResult>,
    batchNo: Int,
    scope: ProducerScope<List<ActionExecuteResult>>,
    pendingResults: List<ActionExecuteResult>,
    scene: ExecuteScene,
    finished: AtomicBoolean,
    identityIds: Set<String>,
): TimerTask = object : TimerTask() {
    override fun run() {
        // This is the same lock that the listener's end() takes. Because each result is removed
        // from monitorResults when ended, a result already ended by a device is not timed out
        // again.
        synchronized(monitorResults) {
            // The loop iterates over a copy, because removing from the live list while iterating
            // it would throw ConcurrentModificationException.
            monitorResults.toList().forEach { result ->
                monitorResults.remove(result)
                updateActionResultStatus(
                    scene, pendingResults, result, batchNo,
                    ActionExecuteStatus.EXECUTE_ACTION_RESULT_TIMEOUT, finished, identityIds
                )
            }
            L.e("ExecuteScene.execute", "batchDevice{batchNo: $batchNo} timed out.")
            // A final snapshot is sent even when nothing was still watched.
            scope.trySend(pendingResults.toList())
            timer.cancel()
            scope.channel.close()
        }
    }
}

/**
 * Stops hearing the devices once the batch's flow is closed.
 */
internal fun batchCloseHandler(devicePlugin: IThingDevicePlugin?, callback: IDevListener, batchNo: Int) {
    // With no plugin, nothing is unregistered, but the log line is still written.
    devicePlugin?.eventCenter?.unRegisterGlobalDevListener(callback)
    L.i("ExecuteScene.execute", "batchDevice{batchNo: $batchNo} unRegisterGlobalDevListener.")
}
