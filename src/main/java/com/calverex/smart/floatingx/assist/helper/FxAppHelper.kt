package com.calverex.smart.floatingx.assist.helper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import com.calverex.smart.floatingx.assist.FxScopeType
import com.calverex.smart.floatingx.listener.IFxPermissionAskControl
import com.calverex.smart.floatingx.util.FxLogger
import com.calverex.smart.floatingx.util._FxExt

/**
 * The settings of an app-wide (system) floating window: its content, where it may show, how the
 * overlay permission is asked.
 */
class FxAppHelper @JvmOverloads constructor(
    private val application: Application,
    private val tag: String,
    private val scope: FxScopeType = FxScopeType.SYSTEM,
    private val enable: Boolean = true,
    /** Makes the window's content. */
    val contentView: (Context) -> View,
    /** Activities the window shows over; empty: all but the blocked ones. */
    private val allowedActivities: Set<Class<out Activity>> = emptySet(),
    private val blockedActivities: Set<Class<out Activity>> = emptySet(),
    /** Replaces the default permission request when set. */
    private val permissionInterceptor: ((Activity, IFxPermissionAskControl) -> Unit)? = null,
    enableLog: Boolean = false,
) {
    private val logger = FxLogger(tag, enableLog)

    init {
        _FxExt.track(application)
    }

    fun application(): Application = application

    fun tag(): String = tag

    fun scope(): FxScopeType = scope

    fun isEnabled(): Boolean = enable

    fun logger(): FxLogger = logger

    fun askPermissionInterceptor(): ((Activity, IFxPermissionAskControl) -> Unit)? = permissionInterceptor

    fun isAllowedActivity(activity: Activity): Boolean {
        val type = activity.javaClass
        if (type in blockedActivities) return false
        return allowedActivities.isEmpty() || type in allowedActivities
    }
}
