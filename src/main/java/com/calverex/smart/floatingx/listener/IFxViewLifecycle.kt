package com.calverex.smart.floatingx.listener

/** A floating view's lifecycle: c is told each change of its visibility. */
interface IFxViewLifecycle {
    fun c(visibility: Int) {}
}
