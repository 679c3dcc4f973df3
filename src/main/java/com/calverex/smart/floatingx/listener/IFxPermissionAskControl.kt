package com.calverex.smart.floatingx.listener

import android.app.Activity

/**
 * Asks for the overlay permission a system floating window needs.
 */
interface IFxPermissionAskControl {

    fun requestPermission(
        activity: Activity,
        showOnGranted: Boolean,
        closeOnDenied: Boolean,
        onResult: ((granted: Boolean) -> Unit)?
    )

    fun askPermission(activity: Activity, showOnGranted: Boolean, closeOnDenied: Boolean) =
        requestPermission(activity, showOnGranted, closeOnDenied, null)

    fun closeControl()
}
