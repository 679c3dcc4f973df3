/*
 * Helpers for dp-to-pixel conversion, an offline test on a position's check list, and substring
 * tests on a device's category code.
 */
package com.calverex.fitment.free.util

import android.content.Context
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean
import com.calverex.smart.sdk.bean.DeviceBean

fun Float.dpToPx(ctx: Context): Int {
    val scale = ctx.resources.displayMetrics.density
    // Truncates rather than rounds: 1.5f at density 2.75 gives 4.125, returned as 4.
    return (this * scale).toInt()
}

fun isPositionOffline(positionBean: ThingFitmentPositionBean) = positionBean.isCheckListOffline()

/**
 * Offline when the check list is null or empty, or lacks an "online" entry.
 */
fun ThingFitmentPositionBean.isCheckListOffline() =
    this.checkList.isNullOrEmpty() || !checkList.contains("online")

fun DeviceBean.hasKgCategory(): Boolean {
    return categoryCode.contains("kg")
}

fun DeviceBean.hasDjCategory(): Boolean {
    return categoryCode.contains("dj")
}
