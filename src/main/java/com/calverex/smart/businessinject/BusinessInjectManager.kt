package com.calverex.smart.businessinject

import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.interior.device.IThingDeviceDataCacheManager

/**
 * Gives the business parts what the host injects: the devices known to the SDK's device cache,
 * as a provider for the device detail cells and as a data source for device removal.
 */
class BusinessInjectManager private constructor() {

    fun getDeviceProvider(): IThingDeviceDataCacheManager = ThingHomeSdk.getDataInstance()

    fun getDeviceDataSource(): IThingDeviceDataCacheManager = ThingHomeSdk.getDataInstance()

    fun getDeviceService(): IThingDeviceDataCacheManager = ThingHomeSdk.getDataInstance()

    companion object {
        private val instance = BusinessInjectManager()

        @JvmStatic
        fun getInstance(): BusinessInjectManager = instance
    }
}
