/*
 * Starts the config flow for a chosen device category. When the bean has both link mode types and
 * link modes, it stores the bean in ActivatorContext and navigates to config with the gateway ID.
 * A bean lacking either list is silently ignored.
 */
package com.calverex.fitment.activator.ui.curtains.launch

import android.content.Context
import com.calverex.fitment.activator.curtains.api.service.IFitmentActivatorDeviceGuidService
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.home.entrance.devicelist.DeviceListQuitHelper
import com.calverex.smart.activator.ui.kit.constant.ActivatorContext
import com.calverex.smart.thingmodule_annotation.ThingService

@ThingService
class FitmentActivatorDeviceGuidServiceImpl : IFitmentActivatorDeviceGuidService() {

    override fun startDeviceGuid(context: Context, thirdBean: CategoryLevelThirdBean, gWid: String?) {
        // Both lists must be non-null and non-empty, though only linkModeTypes is read afterwards.
        if ((thirdBean.linkModeTypes?.isNotEmpty() == true) && thirdBean.linkModes?.isNotEmpty() == true) {
            // The first link mode type of the bean decides the config flow.
            val type = thirdBean.linkModeTypes[0].toInt()
            // Set before either navigateToConfig call below.
            ActivatorContext.setCategoryLevelThirdBean(thirdBean)
            // Zigbee and 433 sub-devices are started without a link mode type.
            if (type == ConfigModeEnum.ZIGSUB.type || type == ConfigModeEnum.SUB433.type) {
                // For example, a first type equal to ZIGSUB or SUB433 reaches navigateToConfig as
                // -1, while any other type value is passed through unchanged.
                DeviceListQuitHelper.navigateToConfig(context, thirdBean, gWid, -1)
            } else {
                DeviceListQuitHelper.navigateToConfig(context, thirdBean, gWid, type)
            }
        }
    }
}
