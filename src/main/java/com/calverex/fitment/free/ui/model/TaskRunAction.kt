package com.calverex.fitment.free.ui.model

import com.calverex.fitment.free.ui.logic.action.Action
import com.calverex.fitment.free.ui.logic.action.ActionCompleteCall
import com.calverex.fitment.free.ui.logic.scene.ISmartTask
import java.util.concurrent.CountDownLatch

/**
 * Runs every task with the shared latch, waits until all have counted down,
 * then reports completion
 */
internal class TaskRunAction(
    private val tasks: ArrayList<ISmartTask>,
    private val latitude : CountDownLatch
    ) : Action {

    override fun execute(call: ActionCompleteCall?) {
        tasks.forEach {
            // Each task gets the shared latch before it runs.
            it.context.countDownLatch = latitude
            it.run()
        }
        // Blocks until the count reaches zero, and reports completion only afterwards.
        latitude.await()
        call?.onComplete()
    }
}
