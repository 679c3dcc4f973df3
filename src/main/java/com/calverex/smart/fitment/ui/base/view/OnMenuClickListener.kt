/*
 * Callback that receives a clicked menu entry together with its list position.
 */
package com.calverex.smart.fitment.ui.base.view

interface OnMenuClickListener {
    fun onMenuClick(position: Int, menu: MenuMinimalBean)
}
