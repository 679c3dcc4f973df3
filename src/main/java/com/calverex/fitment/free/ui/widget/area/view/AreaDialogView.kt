/*
 * Callbacks a presenter uses to show loaded areas or a message.
 */
package com.calverex.fitment.free.ui.widget.area.view

import com.calverex.fitment.outlet.view.widget.area.bean.AreaBean

interface AreaDialogView {
    fun showAreaList(list:List<AreaBean>?)
    fun showToast(toastMessage:String)
}
