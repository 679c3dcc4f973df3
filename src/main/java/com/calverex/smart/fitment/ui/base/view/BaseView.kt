/*
 * Contract for a screen that supplies a Context and shows a tips dialog. The dialog's button
 * labels default to cancel and OK strings read from that context.
 */
package com.calverex.smart.fitment.ui.base.view

import android.app.Dialog
import android.content.Context
import com.calverex.smart.fitment.ui.base.R

interface BaseView {

    val mContext: Context

    fun showTipsDialog(
        title: String, tips: String = "",
        negative: String = mContext.getString(R.string.apartment_home_cancel),
        positive: String = mContext.getString(R.string.apartment_home_ok),
        negativeAction: () -> Boolean = { true },
        positiveAction: () -> Boolean = { true }
    ): Dialog
}
