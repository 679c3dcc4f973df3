/*
 * Polls device copy status for one task every three seconds and reports each status to registered
 * listeners. Adding nodes starts the timer. Each tick runs processNodes to age or expire nodes,
 * then sends all remaining position ids in one request and drops nodes whose status comes back as
 * 4, 2 or 5. A node that never gets one of those statuses is reported with status 5 and an empty
 * device id once its counter passes maxRetry. The loop stops when no nodes remain and restarts on
 * the next add.
 */
package com.calverex.fitment.free.ui.logic.repair.migrationloop.core

import com.calverex.fitment.free.ui.logic.repair.migrationloop.bean.MigrationNode
import com.calverex.fitment.free.ui.logic.repair.migrationloop.bean.MigrationResult
import com.calverex.fitmentsdk.free.api.bean.DeviceCopyStatusInfo
import com.calverex.fitmentsdk.free.api.call.ResultCall
import com.calverex.fitmentsdk.free.api.core.RepairFitmentManager
import com.calverex.smart.android.common.utils.L
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MigrationResultLoop(val taskId: String) :
    IMigrationResultLoop<MigrationNode, MigrationResult> {

    private val tag = "MigrationResultLoop"
    private val resultCalls = ArrayList<MigrationResultCall<MigrationResult>>()
    private val migrationNodes = ArrayList<MigrationNode>()
    /**
     * Keyed by positionId equality, so duplicate entries in migrationNodes share one counter,
     * which rises once per copy on each tick.
     */
    private val nodeCounters = HashMap<MigrationNode, Int>()
    private var loopDisposable: Disposable? = null
    /**
     * A node's counter is set to 0 on its first tick and rises by one on each later tick, so the
     * node expires on its 13th tick, 36 seconds after the first at 3000 ms.
     */
    private val maxRetry = 10
    private val intervalMillis = 3000L

    @Volatile
    private var running = false

    /**
     * 处理所有节点重试次数的情况
     */
    private fun processNodes() {

        if (migrationNodes.isEmpty()) {
            return
        }
        // The iterator allows expired nodes to be removed during the walk, and listeners hear of
        // an expiry before the tick's request, which no longer includes that node.
        val iterator = migrationNodes.iterator()
        while (iterator.hasNext()) {
            val node = iterator.next()
            val nodeCounter = nodeCounters[node]
            if (nodeCounter == null) {
                nodeCounters[node] = 0
            } else {
                if (nodeCounter > maxRetry) {
                    iterator.remove()
                    nodeCounters.remove(node)
                    for (resultCall in resultCalls) {
                        resultCall.onResult(MigrationResult(node.positionId, "", 5))
                    }
                } else {
                    if (nodeCounter in 0..maxRetry) {
                        nodeCounters[node] = nodeCounter.plus(1)
                    }
                }
            }
        }
    }

    private fun cancelTimer() {
        running = false
        if (null != loopDisposable && !loopDisposable!!.isDisposed) {
            loopDisposable!!.dispose()
        }
    }

    /**
     * Builds the id list for the request; for example, nodes a, b and c give "a,b,c", and a
     * duplicate appears once per copy.
     */
    private fun joinPositionIds(): String {
        if (migrationNodes.isEmpty()) {
            return ""
        }
        val builder = StringBuilder()
        for ((index, node) in migrationNodes.withIndex()) {
            builder.append(node.positionId)
            if (index < migrationNodes.size - 1) {
                builder.append(",")
            }
        }
        return builder.toString()
    }

    fun addResultCall(resultCall: MigrationResultCall<MigrationResult>) {
        this.resultCalls.add(resultCall)
    }

    /**
     * Starts the timer only when idle; otherwise the node is picked up on the next tick, where its
     * counter begins.
     */
    fun addNode(node: MigrationNode) {
        migrationNodes.add(node)
        if (!running) {
            L.i(tag, "start loop cause by node add on loop status free")
            startLoop()
        }
    }

    fun addNodes(nodes: List<MigrationNode>) {
        migrationNodes.addAll(nodes)
        if (!running) {
            L.i(tag, "start loop cause by node list add on loop status free")
            startLoop()
        }
    }

    /**
     * Also drops every listener, so results after a cancel need addResultCall again before nodes
     * are added.
     */
    fun cancel() {
        L.i(tag, "stop loop by call method: cancel()")
        cancelTimer()
        migrationNodes.clear()
        resultCalls.clear()
        nodeCounters.clear()
    }

    fun getLoopInterval(): Long {
        return intervalMillis
    }

    fun getMaxRetryCount(): Int {
        return maxRetry
    }

    fun removeResultCall(call: MigrationResultCall<MigrationResult>) {
        resultCalls.remove(call)
    }

    /**
     * Restarting disposes the old timer and ticks at once without resetting counters, so a restart
     * brings every node's expiry closer.
     */
    fun startLoop() {
        if (running) {
            L.i(tag, "stop last loop cause by call restart loop")
            cancelTimer()
        }
        running = true
        val flowable = Flowable.interval(0, intervalMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
        loopDisposable = flowable.subscribe(Consumer {
            L.i(tag, "loop step: $it")

            processNodes()

            if (migrationNodes.isEmpty()) {
                L.i(tag, "stop loop cause by migrationNodes empty")
                cancelTimer()
                return@Consumer
            }

            // onError does nothing, so after failed requests the nodes stay and their counters
            // keep rising until processNodes reports them with status 5.
            RepairFitmentManager.getDeviceCopyStatus(
                taskId,
                joinPositionIds(),
                object : ResultCall<ArrayList<DeviceCopyStatusInfo>> {
                    override fun onSuccess(result: ArrayList<DeviceCopyStatusInfo>) {
                        for (deviceCopyStatusInfo in result) {
                            for (resultCall in resultCalls) {
                                resultCall?.onResult(
                                    MigrationResult(
                                        deviceCopyStatusInfo.positionId,
                                        deviceCopyStatusInfo.deviceId,
                                        deviceCopyStatusInfo.deviceCopyStatus
                                    )
                                )
                            }
                            when (deviceCopyStatusInfo.deviceCopyStatus) {
                                // A new MigrationNode works as the lookup key because equality
                                // uses positionId only; remove takes out just the first matching
                                // entry.
                                4, 2, 5 -> {
                                    val clearNode =
                                        MigrationNode(deviceCopyStatusInfo.positionId)
                                    migrationNodes.remove(clearNode)
                                    nodeCounters.remove(clearNode)
                                }
                            }
                        }
                    }

                    override fun onError(errorMessage: String, errorCode: String) {
                    }
                }
            )
        }, Consumer {
            // Errors are only printed, and the subscription then ends, so no more ticks follow.
            it.printStackTrace()
        })
    }

}
