package com.calverex.smart.activator.ui.kit.utils

import androidx.annotation.StringRes
import com.calverex.smart.api.MicroContext

/**
 * The application's text of a string resource, for code that has no Context at hand.
 */
fun getString(@StringRes resId: Int): String {
    return MicroContext.getApplication().getString(resId)
}

/** The same text, under the name the search result calls it by. */
fun globalText(@StringRes resId: Int): String = getString(resId)
