/*
 * Null-tolerant click helpers: each extension sets a click listener only when the receiver is
 * non-null, so a null view is skipped without error.
 */
package com.calverex.fitment.construction.util

import android.widget.LinearLayout
import android.widget.TextView

fun LinearLayout?.setLinearLayoutOnClick(action: () -> Unit) {
    this?.setOnClickListener { action() }
}

fun TextView?.setTextViewOnClick(action: () -> Unit) {
    this?.setOnClickListener { action() }
}

fun android.view.View?.setOnClickListenerIfNotNull(action: () -> Unit) {
    this?.setOnClickListener { action() }
}

/**
 * Java-callable function form of the View extension, taking the view as a parameter.
 */
@JvmName("setOnClickListenerIfNotNullOf")
fun setOnClickListenerIfNotNull(view: android.view.View?, action: () -> Unit) = view.setOnClickListenerIfNotNull(action)
