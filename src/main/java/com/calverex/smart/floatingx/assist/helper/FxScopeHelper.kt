/*
 * Each control inflates the layout once, on first need, then adds or removes that same view from
 * its container, so position and state survive cancel and show. Positions are translationX and
 * translationY offsets from where the container lays the view out. A drag follows the finger while
 * keeping the grab point. On release after a drag, the view snaps to the left or right edge,
 * whichever its center is nearer.
 */
package com.calverex.smart.floatingx.assist.helper

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.calverex.smart.floatingx.assist.FxDisplayMode
import com.calverex.smart.floatingx.listener.IFxTouchListener
import com.calverex.smart.floatingx.listener.IFxViewLifecycle
import com.calverex.smart.floatingx.listener.control.IFxScopeControl
import com.calverex.smart.floatingx.view.FxViewHolder

/**
 * The settings of a floating view inside one container (a page's view group): its layout, start
 * position and tag. Builder: setPosition(x, y), setLayout(layout), c(enable, tag), build(); toControl(container)
 * gives its control.
 */
class FxScopeHelper private constructor(
    private val x: Float,
    private val y: Float,
    private val layoutId: Int,
    private val enable: Boolean,
    val tag: String
) {
    /**
     * Defaults: position 0, 0, layout 0, enabled, tag fx.
     */
    class Builder {
        private var x = 0f
        private var y = 0f
        private var layoutId = 0
        private var enable = true
        private var tag = "fx"

        fun setPosition(x: Float, y: Float) = apply { this.x = x; this.y = y }

        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }

        fun c(enable: Boolean, tag: String) = apply { this.enable = enable; this.tag = tag }

        fun build() = FxScopeHelper(x, y, layoutId, enable, tag)
    }

    /**
     * Each call makes a new control with its own view and touch state, so two controls on one
     * container inflate two views.
     */
    fun toControl(container: ViewGroup): IFxScopeControl = ScopeControl(container)

    @SuppressLint("ClickableViewAccessibility")
    private inner class ScopeControl(private val container: ViewGroup) : IFxScopeControl, IFxScopeControl.IFxConfigControl {
        override var view: View? = null
        private var mode = FxDisplayMode.Normal
        private var lifecycle: IFxViewLifecycle? = null
        private var touchListener: IFxTouchListener? = null
        private var dragEnabled = true
        private var edgeEnabled = true
        private var dragged = false
        private var downX = 0f
        private var downY = 0f

        // Calling updateView or move before show inflates the view without adding it; show adds it
        // later.
        private fun content(): View = view ?: LayoutInflater.from(container.context).inflate(layoutId, container, false).also {
            it.translationX = x
            it.translationY = y
            it.setOnTouchListener { v, event -> touch(v, event) }
            view = it
        }

        private fun touch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // This is the offset between finger and view: translation 100 with the finger
                    // at 150 gives 50, so a finger moved to 300 puts the view at 250.
                    downX = event.rawX - v.translationX
                    downY = event.rawY - v.translationY
                    dragged = false
                    touchListener?.onDown()
                }
                // dragged is set only by a real move, so a plain tap never snaps.
                MotionEvent.ACTION_MOVE -> if (dragEnabled && mode == FxDisplayMode.Normal) {
                    dragged = true
                    move(event.rawX - downX, event.rawY - downY, false)
                    touchListener?.onDrag(event, v.translationX, v.translationY)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (edgeEnabled && dragged) {
                        // Example: in a container 1080 wide, a view 200 wide at 500 has its center
                        // at 600, which is not below 540, so it snaps to 880; at 300, its center
                        // of 400 snaps it to 0.
                        move(if (v.translationX + v.width / 2 < container.width / 2) 0f else (container.width - v.width).toFloat(), v.translationY, false)
                    }
                    touchListener?.onUp()
                }
            }
            // Returning false leaves the event to the view's own handling, so its click listener
            // still works; moves and ups reach this listener only when that handling takes the
            // down, as a clickable view does.
            return false
        }

        override fun show() {
            // Does nothing when built disabled or while the view already has a parent.
            if (!enable || isShow()) return
            container.addView(content())
            lifecycle?.onVisibilityChanged(View.VISIBLE)
        }

        override fun cancel() {
            // There is nothing to remove before the first inflation, and the view is kept for the
            // next show.
            val v = view ?: return
            container.removeView(v)
            lifecycle?.onVisibilityChanged(View.GONE)
        }

        // Checks for a parent, not for visibility.
        override fun isShow() = view?.parent != null

        override fun updateView(block: (FxViewHolder) -> Unit) = block(FxViewHolder(content()))

        override fun configControl(): IFxScopeControl.IFxConfigControl = this

        override fun move(x: Float, y: Float, animate: Boolean) {
            content().translationX = x
            content().translationY = y
        }

        override fun setDisplayMode(mode: FxDisplayMode) {
            this.mode = mode
        }

        override fun setViewLifecycle(lifecycle: IFxViewLifecycle) {
            this.lifecycle = lifecycle
        }

        override fun setTouchListener(touchListener: IFxTouchListener) {
            this.touchListener = touchListener
        }

        override fun setEnableDrag(enable: Boolean) {
            dragEnabled = enable
        }

        override fun setEnableEdgeSnap(enable: Boolean) {
            edgeEnabled = enable
        }
    }
}
