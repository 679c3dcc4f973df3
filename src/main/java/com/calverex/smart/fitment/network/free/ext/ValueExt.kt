/*
 * Scales an integer by the display's scaledDensity and rounds the result to the nearest pixel.
 */
package com.calverex.smart.fitment.network.free.ext

import android.content.Context

/**
 * sp to px.
 */
fun Int.spToPx(context: Context): Int {
    val scale = context.resources.displayMetrics.scaledDensity
    // Adding 0.5f before truncation rounds positive results, so 11 at scale 1.5 gives 16.5 + 0.5 =
    // 17.
    return (this * scale + 0.5f).toInt()
}
