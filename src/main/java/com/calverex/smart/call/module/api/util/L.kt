/*
 * Forwards each call-module log call, with its tag and message unchanged, to the common utils
 * logger of the same letter.
 */
package com.calverex.smart.call.module.api.util

/** The call module's log. */
object L {
    fun i(tag: String, msg: String) = com.calverex.smart.android.common.utils.L.i(tag, msg)

    fun d(tag: String, msg: String) = com.calverex.smart.android.common.utils.L.d(tag, msg)

    fun e(tag: String, msg: String) = com.calverex.smart.android.common.utils.L.e(tag, msg)
}
