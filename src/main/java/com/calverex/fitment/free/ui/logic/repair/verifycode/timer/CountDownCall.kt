/*
 * Callback contract for a countdown: one tick per remaining second, then completion.
 */
package com.calverex.fitment.free.ui.logic.repair.verifycode.timer

/**
 * @See [SendVerifyCodeTimeCountDown]
 */
interface CountDownCall {

    fun onTick(currentTime: Long)

    fun onComplete()
}
