package com.calverex.smart.floatingx.listener.provider

import android.content.Context
import android.view.View
import com.calverex.smart.floatingx.listener.control.IFxControl

/**
 * The platform side of a floating window: makes, shows, hides and removes its container view.
 */
interface IFxPlatformProvider<F> {
    val helper: F
    val control: IFxControl
    val context: Context
    val containerView: View?

    /** Makes the container when it can; false when it may not show now. */
    fun showContainer(): Boolean

    fun isShowing(): Boolean

    fun show()

    fun hide()

    fun reset()
}
