/*
 * Receives the tapped menu row's position and its MenuBean.
 */
package com.calverex.smart.fitment.ui.base.view.shapeAppearance

interface OnMenuClickListener {
    fun onMenuClick(position: Int, item: MenuBean)
}
