/*
 * Callbacks from area list pages: a row picked on one level, or selection complete.
 */
package com.calverex.fitment.free.ui.widget.area

import com.calverex.fitment.outlet.view.widget.area.bean.AreaBean

interface IAreaSelectedListener {
    fun onItemSelected(bean: AreaBean?, position: Int)
    fun onSelectionFinished()

}
