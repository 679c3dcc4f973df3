package com.calverex.smart.activator.ui.kit.utils

import android.content.Context
import android.content.res.Configuration

/**
 * Tablets show the activation sheets at a fixed share of the screen width.
 */
object ActivatorLargeScreenWrapper {

    @JvmStatic
    fun isLargeScreen(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    /** Two thirds of the screen's width. */
    @JvmStatic
    fun getWindowWidth(context: Context): Int = context.resources.displayMetrics.widthPixels * 2 / 3
}
