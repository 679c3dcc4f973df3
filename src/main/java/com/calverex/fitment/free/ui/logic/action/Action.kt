/*
 * Single-method interface for a step that reports completion through an optional callback.
 */
package com.calverex.fitment.free.ui.logic.action

fun interface Action {

    fun execute(call: ActionCompleteCall?)

}
