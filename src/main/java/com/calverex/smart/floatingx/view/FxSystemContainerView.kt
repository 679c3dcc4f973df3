/*
 * A frame layout that holds a floating window's content and places itself as an overlay window
 * through the given window manager. initView swaps in fresh content from the helper;
 * updateWindowManager adds the view on its first call and only updates its layout params once it
 * is attached.
 */
package com.calverex.smart.floatingx.view

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import com.calverex.smart.floatingx.assist.helper.FxAppHelper

/**
 * The system window that holds a floating window's content.
 */
class FxSystemContainerView(
    private val helper: FxAppHelper,
    private val windowManager: WindowManager,
    context: Context
) : FrameLayout(context) {

    private val windowParams = WindowManager.LayoutParams().apply {
        @Suppress("DEPRECATION")
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        format = PixelFormat.RGBA_8888
        // Not focusable, so keys and input focus stay with the app beneath; no-limits lets the
        // window reach past the screen edges.
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        gravity = Gravity.TOP or Gravity.START
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    /** Puts the helper's content in the container. */
    fun initView() {
        // Clearing first keeps a single content view across repeated calls.
        removeAllViews()
        addView(helper.contentView(context))
        helper.logger().debug("tag:[${helper.tag()}] view initialized")
    }

    fun isAttached(): Boolean = isAttachedToWindow

    /** Adds the container to the window manager, or updates its place there. */
    fun updateWindowManager(manager: WindowManager = windowManager) {
        if (isAttached()) {
            manager.updateViewLayout(this, windowParams)
        } else {
            manager.addView(this, windowParams)
        }
    }
}
