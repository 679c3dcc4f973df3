package com.calverex.smart.location.presenter

import android.content.Context
import com.calverex.smart.android.base.utils.PreferencesUtil
import com.calverex.smart.location.ui.ILocationAccessView
import com.calverex.smart.location.ui.R
import com.calverex.stencil.bean.MenuBean

/**
 * Location modes of a device: 0 the normal location, 1 the dimension location. The mode of a
 * device is stored under "location-dimensionKey-" + devId as "true" (mode 1) or "false".
 */
class LocationAccessPresenter(
    private val context: Context,
    private var view: ILocationAccessView?
) {

    fun getLocationMode(devId: String?): Int =
        if (PreferencesUtil.getString("location-dimensionKey-$devId") == "true") 1 else 0

    /**
     * Gives the view one menu a mode.
     */
    fun requestMenus() {
        val menus = ArrayList<MenuBean>()
        menus.add(menu(R.string.location_access_mode_normal, "location_normal", 0))
        menus.add(menu(R.string.location_access_mode_dimension, "location_dimension", 1))
        view?.onMenusLoaded(menus)
    }

    private fun menu(title: Int, tag: String, switchMode: Int) = MenuBean().apply {
        this.title = context.getString(title)
        this.tag = tag
        this.switchMode = switchMode
    }

    fun onDestroy() {
        view = null
    }
}
