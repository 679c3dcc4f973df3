/*
 * Counts a shared latch down once per execution, so a runner waiting on that latch can move on.
 */
package com.calverex.fitment.free.ui.model

import com.calverex.fitment.free.ui.logic.action.Action
import com.calverex.fitment.free.ui.logic.action.ActionCompleteCall
import com.calverex.smart.android.common.utils.L
import java.util.concurrent.CountDownLatch

/**
 * Counts the latch down once and logs the call
 *
 */
internal class LatchCountDownAction(private val latitude : CountDownLatch) : Action {
    /**
     * The completion callback is not called here; only its value is logged.
     */
    override fun execute(call: ActionCompleteCall?) {
        latitude.countDown()
        L.i("NetRoomSceneInfoPresenter", "call:$call")
    }
}
