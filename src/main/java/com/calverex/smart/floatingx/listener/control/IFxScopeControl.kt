package com.calverex.smart.floatingx.listener.control

import com.calverex.smart.floatingx.assist.FxDisplayMode
import com.calverex.smart.floatingx.listener.IFxTouchListener
import com.calverex.smart.floatingx.listener.IFxViewLifecycle
import com.calverex.smart.floatingx.view.FxViewHolder

/** A floating view shown inside one container: its content (updateView), its settings (configControl) and its position (move). */
interface IFxScopeControl : IFxControl {
    /** The floating view, null until shown. */
    val view: android.view.View?

    /** Runs block on the content; before show, once it exists. */
    fun updateView(block: (FxViewHolder) -> Unit)

    fun configControl(): IFxConfigControl

    /** Moves the view to (x, y). */
    fun move(x: Float, y: Float, animate: Boolean)

    /** The settings a floating view takes while shown. */
    interface IFxConfigControl {
        fun setDisplayMode(mode: FxDisplayMode)

        fun setViewLifecycle(lifecycle: IFxViewLifecycle)

        fun setTouchListener(touchListener: IFxTouchListener)

        /** Whether it may be dragged. */
        fun setEnableDrag(enable: Boolean)

        /** Whether it snaps to the nearer side edge when let go. */
        fun setEnableEdgeSnap(enable: Boolean)
    }
}
