package com.calverex.fitment.construction.util

import android.widget.LinearLayout
import android.widget.TextView

/**
 * A null receiver is skipped, so no listener is set and action never runs.
 */
fun LinearLayout?.setLinearLayoutOnClick(action: () -> Unit) {
    this?.setOnClickListener { action() }
}

fun TextView?.setTextViewOnClick(action: () -> Unit) {
    this?.setOnClickListener { action() }
}
