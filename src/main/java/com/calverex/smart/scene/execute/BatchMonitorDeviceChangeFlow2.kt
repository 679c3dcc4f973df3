/*
 * Logs the batch number and cause when the batch device change flow ends with an error.
 */
package com.calverex.smart.scene.execute

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.scene.execute.model.ActionExecuteResult
import kotlinx.coroutines.flow.FlowCollector

internal class BatchMonitorDeviceChangeFlow2(private val batchNo: Int) {
    /**
     * 批量监控流异常时记录日志
     */
    suspend operator fun invoke(
        collector: FlowCollector<List<ActionExecuteResult>>,
        cause: Throwable
    ) {
        // Nothing is emitted to the collector, so the flow ends after this log without a
        // substitute value.
        L.e(
            "ExecuteScene.execute",
            "batchDevice{batchNo: $batchNo} batchDeviceChangeFlow cancelled: $cause"
        )
    }
}
