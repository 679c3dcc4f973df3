package com.calverex.smart.floatingx.listener

import android.view.MotionEvent

/** A floating view's touches: down, each drag step (onDrag, with the view's new position) and up. */
interface IFxTouchListener {
    fun onDown() {}

    fun onDrag(event: MotionEvent, newX: Float, newY: Float) {}

    fun onUp() {}
}
