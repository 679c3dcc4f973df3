/*
 * Holds the inputs for searching for and activating a device as mutable properties, which callers
 * fill in before asking for builders. createScanBuilder and createActiveBuilder each copy the
 * current property values into a new SDK builder when called, so properties must be set first, and
 * reassigning one afterwards does not change a builder already created. The activation builder
 * also gets an auth token from SDKOperateManager and an "is_cube" flag from the private-cloud
 * service lookup. fromLinkMode turns an integer link mode into an activation mode, or into null
 * with a log line for unknown values.
 */
package com.calverex.smart.activator.search.result.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.calverex.sdk.matter.activator.SetupPayload
import com.calverex.smart.activator.core.kit.bean.ApnInfoActiveBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.core.kit.builder.ThingActivatorScanBuilder
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.activatorLog
import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.smart.android.hardware.bean.HgwBean
import com.calverex.smart.api.MicroContext
import com.calverex.smart.privatecloud.plug.api.AbsPlugPrivateCloudService
import com.calverex.smart.privatecloud.plug.api.IPlugPrivateCloud
import com.calverex.smart.sdk.bean.ConnectResult

class SearchLoadingViewModel(application: Application) : AndroidViewModel(application) {
    var productId: String? = null
    var ssid: String? = null
    var bssid: String? = null
    var password: String? = null
    var uid: String? = null
    var token: String? = null
    var region: String? = null
    var scanDevice: ThingActivatorScanDeviceBean? = null
    var hgwBean: HgwBean? = null
    var activeMode: ThingDeviceActiveModeEnum? = null
    var extra: String? = null
    var apnInfo: ApnInfoActiveBean? = null
    var setupPayload: SetupPayload? = null
    var connectResult: ConnectResult? = null
    var deviceId: String? = null
    var deviceName: String? = null
    var countryCode: String? = null
    var homeName: String? = null
    var isScanning: Boolean = false
    /**
     * Defaults to 120 and is read only by createActiveBuilder, while createScanBuilder passes its
     * own constant.
     */
    var timeoutSeconds: Long = 120

    companion object {
        /**
         * Log tag for the unmatched-mode message in fromLinkMode.
         */
        private val tag = SearchLoadingViewModel::class.java.simpleName
    }

    // Private cloud types 1 and 2 are reported as "is_cube"
    private fun isPrivateCloud(): Boolean {
        // Looks the service up by the AbsPlugPrivateCloudService class name. A missing service
        // gives null and so false, while a registered service that is not an IPlugPrivateCloud
        // would make the cast throw. The inner return exits the whole function, so the elvis
        // branch is reached only when the lookup is null.
        return (MicroContext.getServiceManager().findService(AbsPlugPrivateCloudService::class.java.name) as IPlugPrivateCloud?)?.let {
            return it.getPrivateCloudType() == 1 || it.getPrivateCloudType() == 2
        } ?: false
    }

    fun createScanBuilder(): ThingActivatorScanBuilder {
        return ThingActivatorScanBuilder().apply {
            // Product id, token and bssid are set only when non-null, leaving the builder's
            // defaults otherwise, while ssid is passed even when null.
            productId?.let { setProductId(it) }
            setSsid(ssid)
            token?.let { setToken(it) }
            bssid?.let { setBssid(it) }
            setContext(getApplication<Application>())
            // Always 120 * 1000 = 120000, independent of timeoutSeconds.
            setTimeout(120 * 1000L)
        }
    }

    fun createActiveBuilder(): ThingDeviceActiveBuilder {
        return ThingDeviceActiveBuilder().apply {
            setContext(getApplication<Application>())
            // The auth token is fetched from SDKOperateManager on each call rather than stored in
            // this view model.
            setAuthToken(SDKOperateManager.getAuthToken())
            setProductId(productId)
            setSsid(ssid)
            setBssid(bssid)
            setPassword(password)
            setUid(uid)
            setToken(token)
            setRegion(region)
            setScanDevice(scanDevice)
            setHgwBean(hgwBean)
            setTimeout(timeoutSeconds)
            setActiveMode(activeMode)
            setExtra(extra)
            setApnInfo(apnInfo)
            setConnectResult(connectResult)
            setSetupPayload(setupPayload)
            setDeviceName(deviceName)
            setCountryCode(countryCode)
            setHomeName(homeName)
            // A new empty map is installed first so the put on the next line writes into a map
            // owned by this builder. isPrivateCloud runs at build time, so the flag reflects the
            // service state when the builder is created.
            setExtensions(hashMapOf())
            extensions.put("is_cube", isPrivateCloud())
        }
    }

    fun getSupportedModes(): List<ThingDeviceActiveModeEnum> {
        // Returns a fresh five-element list on each call, so callers may change it without
        // affecting later calls.
        return arrayListOf(
            ThingDeviceActiveModeEnum.EZ,
            ThingDeviceActiveModeEnum.BLE_WIFI,
            ThingDeviceActiveModeEnum.MULT_MODE,
            ThingDeviceActiveModeEnum.BLE_WIFI_BLE_FIRST,
            ThingDeviceActiveModeEnum.BLE_CAT1
        )
    }

    fun fromLinkMode(linkmode: Int): ThingDeviceActiveModeEnum? {
        // Compares the raw integer against each ConfigModeEnum type code in order, so the first
        // matching branch wins. For example, ConfigModeEnum.ZIGSUB.type yields SUB and
        // ConfigModeEnum.ROUTER_BOARDBAND.type yields ROUTER_BROADBAND, while modes such as EZ or
        // BLE_WIFI have no branch here.
        return when (linkmode) {
            ConfigModeEnum.AP.type -> ThingDeviceActiveModeEnum.AP
            ConfigModeEnum.QC.type -> ThingDeviceActiveModeEnum.QC
            ConfigModeEnum.NB.type -> ThingDeviceActiveModeEnum.NB
            ConfigModeEnum.GPRS.type -> ThingDeviceActiveModeEnum.GPRS
            ConfigModeEnum.QRCODE.type -> ThingDeviceActiveModeEnum.QR
            ConfigModeEnum.QC_NO_WIFI.type -> ThingDeviceActiveModeEnum.QC_NO_WIFI
            ConfigModeEnum.BT_QRCODE.type -> ThingDeviceActiveModeEnum.BT_QRCODE
            ConfigModeEnum.ROUTER_BOARDBAND.type -> ThingDeviceActiveModeEnum.ROUTER_BROADBAND
            ConfigModeEnum.MATTER.type -> ThingDeviceActiveModeEnum.MATTER
            ConfigModeEnum.ZIGSUB.type -> ThingDeviceActiveModeEnum.SUB
            ConfigModeEnum.THING_4G_GW.type -> ThingDeviceActiveModeEnum.THING_4G_GW
            else -> {
                // Unmatched codes are logged with this class's tag and mapped to null, so callers
                // must handle a missing mode.
                activatorLog("mode:{$linkmode} not match type", tag)
                null
            }
        }
    }
}
