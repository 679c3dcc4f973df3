package com.calverex.smart.floatingx.listener

/** A floating view's lifecycle: onVisibilityChanged is told each change of its visibility. */
interface IFxViewLifecycle {
    fun onVisibilityChanged(visibility: Int) {}
}
