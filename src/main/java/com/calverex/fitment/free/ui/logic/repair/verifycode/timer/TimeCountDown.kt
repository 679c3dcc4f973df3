package com.calverex.fitment.free.ui.logic.repair.verifycode.timer

/**
 * @See [SendVerifyCodeTimeCountDown]
 */
interface TimeCountDown {
}
