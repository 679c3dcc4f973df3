package com.calverex.smart.activator.ui.kit.utils

import androidx.annotation.StringRes
import com.calverex.smart.api.MicroContext

/** The application's string for the resource id. */
fun b(@StringRes resId: Int): String = MicroContext.getApplication().getString(resId)
