/*
 * Being a fun interface, a plain Kotlin lambda can implement it.
 */
package com.calverex.fitment.free.ui.logic.action

/**
 * @description 一个Action执行完成后的回调接口
 */

fun interface ActionCompleteCall {

    fun onComplete()

}
