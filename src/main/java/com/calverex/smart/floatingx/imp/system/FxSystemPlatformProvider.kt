/*
 * Shows a floating view in a system overlay window for the whole app, driven by activity lifecycle
 * callbacks and the overlay-draw permission. showContainer registers those callbacks and checks
 * the top activity. It creates the container view and window manager once, but only after
 * permission is granted. If permission is missing it returns false and hands off to
 * showOrAskPermission, which later shows through control. containerView, windowManager, lifecycle
 * and permissionCallback are shared state that reset clears, so a later showContainer builds
 * everything again.
 */
package com.calverex.smart.floatingx.imp.system

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import com.calverex.smart.floatingx.assist.FxScopeType
import com.calverex.smart.floatingx.assist.helper.FxAppHelper
import com.calverex.smart.floatingx.listener.IFxPermissionAskControl
import com.calverex.smart.floatingx.listener.provider.IFxPlatformProvider
import com.calverex.smart.floatingx.util._FxExt
import com.calverex.smart.floatingx.util._FxPermissionActivity
import com.calverex.smart.floatingx.view.FxSystemContainerView

/**
 * system platform
 * */
internal class FxSystemPlatformProvider(
    override val helper: FxAppHelper,
    override val control: FxSystemControlImp
) : IFxPlatformProvider<FxAppHelper>, IFxPermissionAskControl {

    override val context: Context
        get() = helper.application()

    override var containerView: FxSystemContainerView? = null
        private set

    private var windowManager: WindowManager? = null
    private var permissionCallback: ((granted: Boolean) -> Unit)? = null
    private var lifecycle: FxSystemLifecycleImp? = null

    init {
        registerLifecycle()
    }

    private fun hasOverlayPermission(activity: Activity) = Settings.canDrawOverlays(activity)

    private fun registerLifecycle() {
        // Skips registration when the helper is disabled or callbacks are already registered, so
        // repeated showContainer calls never register twice.
        if (!helper.isEnabled() || lifecycle != null) {
            return
        }
        lifecycle = FxSystemLifecycleImp(helper, this)
        helper.application().registerActivityLifecycleCallbacks(lifecycle)
    }

    override fun showContainer(): Boolean {
        registerLifecycle()

        val activity = _FxExt.topActivity()
        // With no top activity there is nothing to check, so it reports success without creating a
        // view; show then does nothing while containerView is null.
        if (activity == null) {
            return true
        } else {
            // Judging whether the Activity is intercepted
            if (!helper.isAllowedActivity(activity)) {
                helper.logger()
                    .debug("fx not show,This [${activity.javaClass.simpleName}] is not in the list of allowed inserts!")
                return false
            }
            // containerView,add
            if (containerView == null) {
                // ask for the overlay permission first
                if (!hasOverlayPermission(activity)) {
                    showOrAskPermission(activity)
                    // Returning false stops the caller from showing now; if the permission is
                    // granted, the permission path calls control.show itself.
                    return false
                }
                windowManager = helper.application().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                containerView = FxSystemContainerView(helper, windowManager!!, context)
                containerView!!.initView()// initialize the view
            }
        }
        return true
    }

    fun showOrAskPermission(activity: Activity) {
        if (hasOverlayPermission(activity)) {
            control.show()
        } else {
            // apply returns the non-null interceptor, so the askPermission fallback runs only when
            // no interceptor is set; it passes true and whether the scope is SYSTEM_AUTO as the
            // two flags.
            helper.askPermissionInterceptor()?.apply {
                this.invoke(activity, this@FxSystemPlatformProvider)
            }
                ?: askPermission(
                    activity,
                    true,
                    helper.scope() == FxScopeType.SYSTEM_AUTO
                )
        }
    }

    override fun isShowing() = containerView?.run {
        // Counts as showing only when attached and VISIBLE; a null container gives false.
        isAttached() && visibility == View.VISIBLE
    } ?: false

    fun setVisible(visible: Boolean) {
        if (visible) {
            // Avoids re-running show, and its window update, when already visible.
            if (isShowing()) return
            show()
        } else {
            hide()
        }
    }

    override fun closeControl() {
        control.cancel()
    }

    override fun requestPermission(
        activity: Activity,
        showOnGranted: Boolean,
        closeOnDenied: Boolean,
        onResult: ((granted: Boolean) -> Unit)?
    ) {
        // Something already showing needs no request, so it reports granted at once.
        if (isShowing()) {
            onResult?.invoke(true)
            return
        }
        helper.logger().debug("tag:[${helper.tag()}] requestPermission start---->")
        if (hasOverlayPermission(activity)) {
            if (showOnGranted) control.show()
            onResult?.invoke(true)
        } else {
            // open request ui
            _FxPermissionActivity.attach(activity)?.apply {
                // Kept in a field so reset can drop it; after applying the show or close flags, it
                // closes the request page and then reports the result.
                permissionCallback = { granted ->
                    helper.logger().debug("tag:[${helper.tag()}] requestPermission end,result:$[$granted]---->")
                    if (granted && showOnGranted) {
                        control.show()
                    } else if (!granted && closeOnDenied) {
                        closeControl()
                    }

                    // close the request page
                    _FxExt.topActivity()?.run {
                        _FxPermissionActivity.detach(this, helper.logger())
                    }

                    onResult?.invoke(granted)
                }
                startRequest(helper.tag(), permissionCallback)
            }
        }
    }

    override fun show() {
        containerView?.run {
            // Showing needs both the view and the window manager; the layout is updated before the
            // view becomes visible.
            windowManager?.apply {
                updateWindowManager(this)
                _FxExt.updateVisibility(this@run, true)
            }
        }
    }

    override fun hide() {
        containerView?.apply {
            _FxExt.updateVisibility(this, false)
        }
    }

    override fun reset() {
        // The view is hidden and removed from the window before the fields are nulled, so the next
        // showContainer builds a fresh view.
        hide()
        windowManager?.apply {
            removeViewImmediate(containerView)
        }
        containerView = null
        windowManager = null
        // close the request page
        _FxExt.topActivity()?.run {
            _FxPermissionActivity.detach(this, helper.logger())
        }
        helper.application().unregisterActivityLifecycleCallbacks(lifecycle)
        permissionCallback = null
        // Clearing this lets the next registerLifecycle register the callbacks again.
        lifecycle = null
    }
}
