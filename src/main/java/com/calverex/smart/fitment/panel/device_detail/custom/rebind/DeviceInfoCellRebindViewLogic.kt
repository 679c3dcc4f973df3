/*
 * Rebinds the device-info cell only while the fitment scene is active. It clears the number text's
 * drawables, reads the device id from the plugin detail service's intent, and shows the matching
 * fitment device bean's product id in that text. Outside the scene the view is left untouched.
 * Clicks go to an empty handler.
 */
package com.calverex.smart.fitment.panel.device_detail.custom.rebind

import android.view.View
import android.widget.TextView
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.device_detail.utils.DeviceDetailConstant
import com.calverex.smart.fitment.device_detail.R
import com.calverex.smart.fitment.panel.device_detail.FitmentSceneObserver
import com.calverex.smart.modular.annotation.ThingRequireApi
import com.calverex.smart.thingsmart_device_detail.api.IPluginDeviceDetailInfoService

@ThingRequireApi
class DeviceInfoCellRebindViewLogic : AbsRebindViewLogic("device_info") {

    override fun bindView(view: View) {
        val cloudDeviceNumberText = view.findViewById<TextView>(R.id.tv_device_number)
        if (FitmentSceneObserver.isInFitmentScene()) {
            // Clears the drawables on all four sides of the number text.
            cloudDeviceNumberText.setCompoundDrawables(null, null, null, null)

            val pluginDeviceInfoService: IPluginDeviceDetailInfoService? =
                MicroServiceManager.getInstance()
                    .findService(IPluginDeviceDetailInfoService::class.java.name) as IPluginDeviceDetailInfoService?

            if (pluginDeviceInfoService != null) {
                val intent = pluginDeviceInfoService.getIntent()
                if (intent != null) {
                    val devId =
                        intent.getStringExtra(DeviceDetailConstant.getDevIdKey())
                    if (devId != null) {
                        val fDeviceBean = FitmentManager.getInstance().getFDeviceBeanByRealDevId(devId)
                        // If no fitment bean matches the real device id, productId is null and the
                        // text is set to null, which TextView shows as empty.
                        val productId = fDeviceBean?.productId;
                        cloudDeviceNumberText.text = productId
                    }
                }
            }

            view.setOnClickListener {
                handleClick(it)
            }
        }
    }

    private fun handleClick(view: View) {
    }
}
