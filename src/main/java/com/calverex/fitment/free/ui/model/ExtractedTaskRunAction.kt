package com.calverex.fitment.free.ui.model

import com.calverex.fitment.free.ui.logic.action.Action
import com.calverex.fitment.free.ui.logic.action.ActionCompleteCall
import com.calverex.fitment.free.ui.logic.scene.ISmartTask
import java.util.concurrent.CountDownLatch

/**
 * Runs every task with the shared latch, waits until all have counted down,
 * then reports completion
 */
internal class ExtractedTaskRunAction(
    private val tasks: ArrayList<ISmartTask>,
    private val latitude : CountDownLatch
) : Action {

    override fun execute(call: ActionCompleteCall?) {
        tasks.forEach {
            // The latch is set on each task before that task runs.
            it.context.countDownLatch = latitude
            it.run()
        }
        // Waits on this thread for a zero count before calling onComplete.
        latitude.await()
        call?.onComplete()
    }
}
