/*
 * Records the app's current activity through lifecycle callbacks registered on one application at
 * a time, and switches view visibility. An activity is recorded when it is created or resumed, and
 * the record is cleared only when that same activity is destroyed; topActivity reads it and gives
 * null for a finishing activity or before track runs.
 */
package com.calverex.smart.floatingx.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import java.lang.ref.WeakReference

/**
 * Helpers of the floating windows: the app's top (resumed) activity, view visibility.
 */
object _FxExt {

    private var tracked: Application? = null
    /**
     * Weak, so the record does not keep an activity alive.
     */
    private var top: WeakReference<Activity>? = null

    private val tracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            top = WeakReference(activity)
        }

        override fun onActivityStarted(activity: Activity) = Unit

        override fun onActivityResumed(activity: Activity) {
            top = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) = Unit

        override fun onActivityStopped(activity: Activity) = Unit

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) {
            if (top?.get() === activity) top = null
        }
    }

    /** Follows the application's activities (once). */
    @JvmStatic
    fun track(application: Application) {
        // A repeat call with the same application does nothing; a different one takes the single
        // tracker over from the previous one.
        if (tracked !== application) {
            tracked?.unregisterActivityLifecycleCallbacks(tracker)
            tracked = application
            application.registerActivityLifecycleCallbacks(tracker)
        }
    }

    @JvmStatic
    fun topActivity(): Activity? = top?.get()?.takeUnless { it.isFinishing }

    @JvmStatic
    fun updateVisibility(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
