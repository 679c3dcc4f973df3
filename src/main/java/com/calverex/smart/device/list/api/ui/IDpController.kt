package com.calverex.smart.device.list.api.ui

import com.calverex.smart.device.list.api.bean.ui.HomeItemUIBean

/** What the home list does when a device card's switch or dps are tapped. */
interface IDpController {
    fun onSwitchClick(bean: HomeItemUIBean)

    fun onSwitchOnClick(bean: HomeItemUIBean)

    fun onSwitchOffClick(bean: HomeItemUIBean)

    fun onDpClick(bean: HomeItemUIBean, dpId: String)

    fun onDpCollectionClick(bean: HomeItemUIBean)
}
