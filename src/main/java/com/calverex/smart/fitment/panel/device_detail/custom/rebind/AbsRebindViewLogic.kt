/*
 * Base for cell rebinding logic: a fixed cell name plus an abstract bindView hook on the cell's
 * view.
 */
package com.calverex.smart.fitment.panel.device_detail.custom.rebind

import android.view.View

abstract class AbsRebindViewLogic(private val mName: String) {

    fun getName(): String {
        return mName
    }

    abstract fun bindView(view: View)

}
