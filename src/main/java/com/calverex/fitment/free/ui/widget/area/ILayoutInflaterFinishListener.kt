/*
 * A single callback, fired from AreaListFragment.onViewCreated once a page's view exists.
 */
package com.calverex.fitment.free.ui.widget.area

interface ILayoutInflaterFinishListener {
    fun onLayoutInflated()
}
