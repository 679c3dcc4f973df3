/*
 * Runs a batch of tasks that share one countdown latch, then signals a second latch once the whole
 * batch has finished.
 */
package com.calverex.fitment.free.ui.model

import com.calverex.fitment.free.ui.logic.action.Action
import com.calverex.fitment.free.ui.logic.action.ActionCompleteCall
import com.calverex.fitment.free.ui.logic.scene.ISmartTask
import java.util.concurrent.CountDownLatch

/**
 * 为每个任务设置计数器并运行，等待全部完成后释放 doneLatch。
 */
class SmartViewModelStartAction(
    private val tasks: ArrayList<ISmartTask>,
    private val latch: CountDownLatch,
    private val doneLatch: CountDownLatch
) : Action{
    override fun execute(call: ActionCompleteCall?) {
        for (task in tasks) {
            // Each task's context gets the same latch before the task runs.
            task.context.countDownLatch = latch
            task.run()
        }
        // Blocks the executing thread until the latch reaches zero. If the tasks count down fewer
        // times than its initial count, this call never returns.
        latch.await()
        doneLatch.countDown()
    }
}
