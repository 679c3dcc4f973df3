package com.calverex.smart.floatingx.listener.control

import com.calverex.smart.floatingx.assist.FxDisplayMode
import com.calverex.smart.floatingx.listener.IFxTouchListener
import com.calverex.smart.floatingx.listener.IFxViewLifecycle
import com.calverex.smart.floatingx.view.FxViewHolder

/** A floating view shown inside one container: its content (d), its settings (b) and its position (a). */
interface IFxScopeControl : IFxControl {
    /** The floating view, null until shown. */
    val view: android.view.View?

    /** Runs block on the content; before show, once it exists. */
    fun d(block: (FxViewHolder) -> Unit)

    fun b(): IFxConfigControl

    /** Moves the view to (x, y). */
    fun a(x: Float, y: Float, animate: Boolean)

    /** The settings a floating view takes while shown. */
    interface IFxConfigControl {
        fun a(mode: FxDisplayMode)

        fun b(lifecycle: IFxViewLifecycle)

        fun c(touchListener: IFxTouchListener)

        /** Whether it may be dragged. */
        fun d(enable: Boolean)

        /** Whether it snaps to the nearer side edge when let go. */
        fun e(enable: Boolean)
    }
}
