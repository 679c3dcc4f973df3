package com.calverex.smart.location.ui

import com.calverex.stencil.bean.MenuBean

/**
 * The location mode page as its presenter sees it.
 */
interface ILocationAccessView {

    fun onMenusLoaded(menus: ArrayList<MenuBean>?)
}
