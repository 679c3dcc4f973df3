/*
 * Searches for lightning devices using the device id list from the scan builder. It reports each
 * device found to the scan callback, filled in with icon and name from a product info query.
 * startScan starts the search, and every non-null result goes through queryProductInfo. stopScan
 * releases the business object and stops the search.
 */
package com.calverex.smart.activator.core.kit.scan.usecase

import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.bean.SearchDeviceInfoBean
import com.calverex.smart.activator.core.kit.network.ThingDeviceActivatorBusiness
import com.calverex.smart.activator.core.kit.scan.base.AbsScanUseCase
import com.calverex.smart.activator.core.kit.utils.logInfo
import com.calverex.smart.activator.core.kit.utils.logWarning
import com.calverex.smart.home.sdk.api.IThingLightningActivator
import com.calverex.smart.home.sdk.bean.ConfigProductInfoBean
import com.calverex.smart.home.sdk.bean.LightningSearchBean
import com.calverex.smart.sdk.api.IThingDataCallback

internal class LightningScanUseCase : AbsScanUseCase() {

    /**
     * Created on the first search result and reused for every later query; stopScan destroys it.
     */
    private var business : ThingDeviceActivatorBusiness? = null
    private val lightningActivator: IThingLightningActivator = ThingActivatorDeviceCoreKit.getActivatorInstance().newLightningActivator()

    override fun startScan() {
        // Without device ids no search starts and no callback ever fires.
        if (getScanBuilder().getDevIdList().isNullOrEmpty()) {
            logWarning("mScanBuilder devIdList is Null or Empty!!!", LightningScanUseCase::class.java.simpleName)
            return
        }
        // timeout is given in milliseconds; the search expects seconds
        val timeout = if (getScanBuilder().getTimeout() > 1000) (getScanBuilder().getTimeout() / 1000) else 120
        // The same seconds value goes into both timing arguments. For example, a timeout of 30000
        // ms gives 30, and any timeout of 1000 ms or less falls back to 120.
        lightningActivator.startSearch(getScanBuilder().getDevIdList(),
            timeout, timeout
        ) { onSearchResult(it) }
    }

    private fun onSearchResult(searchDeviceDataBean: LightningSearchBean?) {
        searchDeviceDataBean?.apply {
            queryProductInfo(this)
        }
    }

    private fun queryProductInfo(searchDeviceDataBean: LightningSearchBean) {
        val searchDeviceInfoBean = SearchDeviceInfoBean()
        searchDeviceInfoBean.lightningSearchBean = searchDeviceDataBean
        val pid = searchDeviceDataBean.pid
        if (null == business) {
            business = ThingDeviceActivatorBusiness()
        }
        // The device is reported whether this query succeeds or fails; only an app-excluded
        // product keeps it from the callback.
        business?.queryProductInfo(searchDeviceDataBean.uuid, searchDeviceDataBean.mac, null, listener = object : IThingDataCallback<ConfigProductInfoBean> {
            override fun onSuccess(bean: ConfigProductInfoBean?) {
                if (bean != null) {
                    if (bean.isAppExcluded) {
                        logWarning("AppExcluded config : LightningScanUseCase appExcluded is true !!!", javaClass.simpleName)
                        return
                    }
                    searchDeviceInfoBean.icon = bean.icon
                    searchDeviceInfoBean.name = bean.name
                }
                // A null product bean still reports the device, just without icon or name.
                getCallback().onFoundLightning(searchDeviceInfoBean)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                getCallback().onFoundLightning(searchDeviceInfoBean)
            }
        })
    }

    override fun stopScan() {
        logInfo("stop ${LightningScanUseCase::class.java.simpleName} scan !!")
        business?.onDestroy()
        lightningActivator.stopSearch()
    }
}
