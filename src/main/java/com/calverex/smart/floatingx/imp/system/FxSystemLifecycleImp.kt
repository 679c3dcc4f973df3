/*
 * Keeps a system floating window in step with the resumed activity. On each resume, once the
 * provider has a container, it passes whether the helper allows that activity to setVisible. Every
 * other lifecycle callback does nothing.
 */
package com.calverex.smart.floatingx.imp.system

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.calverex.smart.floatingx.assist.helper.FxAppHelper

/**
 * Shows a made system floating window over the allowed activities and hides it over the others.
 */
internal class FxSystemLifecycleImp(
    private val helper: FxAppHelper,
    private val provider: FxSystemPlatformProvider
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        // Without a container nothing has been made yet, so there is nothing to show or hide.
        if (provider.containerView == null) return
        provider.setVisible(helper.isAllowedActivity(activity))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
