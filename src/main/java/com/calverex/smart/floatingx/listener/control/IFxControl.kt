package com.calverex.smart.floatingx.listener.control

/**
 * Shows and closes a floating window.
 */
interface IFxControl {
    fun show()

    fun cancel()

    fun isShow(): Boolean
}
