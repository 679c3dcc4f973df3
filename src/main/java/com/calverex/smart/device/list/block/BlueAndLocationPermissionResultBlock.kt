/*
 * Reacts to permission-request results passed in a bundle under "requestCode". For the list
 * request it refreshes device data once both location and Bluetooth permissions are granted, and
 * otherwise records a prohibit flag in secure preferences. For the panel request it opens the
 * panel of the gateway id held by the guide manager. The data and panel services are looked up
 * lazily, on first use.
 */
package com.calverex.smart.device.list.block

import android.app.Activity
import android.os.Bundle
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil
import com.calverex.smart.common.ktx.serviceOf
import com.calverex.smart.device.list.api.service.AbsDeviceDataService
import com.calverex.smart.device.list.api.util.ConfigUtil
import com.calverex.smart.device.list.api.util.LocationPermissionUtils
import com.calverex.smart.homepage.block.ObservableBaseLogicBlock
import com.calverex.smart.panelcaller.api.AbsPanelCallerService

class BlueAndLocationPermissionResultBlock(private val activity: Activity) : ObservableBaseLogicBlock<Any>(null, null) {
    companion object {
        const val REQUEST_CODE = 110
        const val REQUEST_CODE_PANEL = 115
    }

    private val dataApiLazy = lazy {
        serviceOf<AbsDeviceDataService>()?.getDeviceDataApi()
    }

    /**
     * Resolved on first access only; lazy caches a null result too, so a missing service stays
     * null for this block's lifetime.
     */
    private val dataApi by dataApiLazy

    private val panelCallerLazy = lazy {
        serviceOf<AbsPanelCallerService>()
    }

    private val panelCallerService by panelCallerLazy

    override fun execute(bundle: Bundle?) {
        // getInt returns 0 for a missing key, so only a null bundle skips the when, and a missing
        // code matches neither branch.
        bundle?.getInt("requestCode")?.let {
            when (it) {
                REQUEST_CODE -> {
                    if (LocationPermissionUtils.hasLocationPermission(activity) && LocationPermissionUtils.hasBluetoothPermission(activity)) {
                        refreshDeviceData()
                    } else {
                        ThingSecurityPreferenceGlobalUtil.set("HAS_CHOOSE_PROHIBIT_BLE_LOCATE", true)
                    }
                }

                REQUEST_CODE_PANEL -> {
                    if (LocationPermissionUtils.hasLocationPermission(activity) && LocationPermissionUtils.hasBluetoothPermission(activity)) {
                        val gatewayId = BlueAndLocationPermissionGudieManager.getInstance().getGatewayId()
                        dataApi?.getDeviceBean(ConfigUtil.parseDevId(gatewayId))?.let { deviceUIBeen ->
                            panelCallerService?.goPanel(activity, deviceUIBeen)
                        }
                    } else if (!LocationPermissionUtils.hasLocationPermission(activity)) {
                        ThingSecurityPreferenceGlobalUtil.set("HAS_CHOOSE_PROHIBIT_BLE_LOCATE", true)
                    }
                }
            }
        }

    }

    private fun refreshDeviceData() {
        serviceOf<AbsDeviceDataService>()?.getDeviceDataApi()?.refresh()
    }
}
