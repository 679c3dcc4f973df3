/*
 * Marks every result after the anchor delay action as finished with DELAY status, emits a
 * snapshot, then suspends for the anchor's delay.
 */
package com.calverex.smart.scene.execute

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.scene.execute.model.ActionExecuteResult
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * @param anchorResult 锚点delay 结果
 * @param results 等待被标记为 delay 的集合
 */
internal class DelayFlow1(
    private val anchorResult: ActionExecuteResult,
    private val results: List<ActionExecuteResult>,
    private val batchNo: Int,
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<ActionExecuteResult>>,
    ) {
        // A missing key becomes the string "null", which fails toIntOrNull and falls back to 0.
        val actionParams = anchorResult.params
        val minutes = actionParams?.get("minutes").toString().toIntOrNull() ?: 0
        val seconds = actionParams?.get("seconds").toString().toIntOrNull() ?: 0
        var index = -1
        // Minutes 1 and seconds 30 give (60 + 30) * 1000 = 90000 ms.
        val delay = ((minutes * 60 + seconds) * 1000).toLong()
        results.forEachIndexed { i: Int, result: ActionExecuteResult ->
            //记录锚点标记
            if (result.identityId == anchorResult.identityId) {
                index = i
            }
            //将 delay 标记之后的数据全部标记为 delay 状态
            if (index in 0 until i) {
                val newResult = result.copy(
                    isFinish = true,
                    status = ActionExecuteStatus.EXECUTE_ACTION_RESULT_DELAY
                )
                // This keeps the replacement's targetIdentityId equal to the one on the result it
                // replaces.
                newResult.targetIdentityId = result.targetIdentityId //这里去设置 targetIdentityId
                replaceResult(results, i, newResult)
            }
        }
        L.i(
            "ExecuteScene.execute",
            "delay{batchNo: $batchNo} delayFlow send new data."
        )
        // Emitting before the delay lets downstream show the delayed statuses during the wait.
        collector.emit(results.toList()) //向下游发送新结果

        delay(delay)
    }
}
