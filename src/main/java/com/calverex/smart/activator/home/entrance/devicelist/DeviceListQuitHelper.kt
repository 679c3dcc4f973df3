package com.calverex.smart.activator.home.entrance.devicelist

import android.content.Context
import android.os.Bundle
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean
import com.calverex.smart.api.router.UrlRouter

/**
 * Leaves the device list for the config flow of a product: a sub-device (link mode -1) through
 * its gateway, any other product in the link mode given.
 */
object DeviceListQuitHelper {

    const val ROUTE_GW_SUB_CONFIG = "device_gw_sub_config"
    const val ROUTE_CONFIG_DEVICE = "config_device"

    @JvmStatic
    fun navigateToConfig(context: Context, thirdBean: CategoryLevelThirdBean, gwId: String?, linkMode: Int) {
        val bundle = Bundle()
        bundle.putSerializable("levelThirdBean", thirdBean)
        bundle.putString("gwId", gwId)
        bundle.putInt("linkMode", linkMode)
        val target = if (linkMode == -1) ROUTE_GW_SUB_CONFIG else ROUTE_CONFIG_DEVICE
        UrlRouter.execute(UrlRouter.makeBuilder(context, target, bundle))
    }
}
