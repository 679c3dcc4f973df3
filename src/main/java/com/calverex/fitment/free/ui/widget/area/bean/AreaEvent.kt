/*
 * Value pairing a parent area id with a page index.
 */
package com.calverex.fitment.free.ui.widget.area.bean

data class AreaEvent(
    val parentId: String,
    val pageIndex: Int
)
