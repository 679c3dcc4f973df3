package com.calverex.smart.businessinject

import com.calverex.smart.businessinject.api.bean.SubSpaceBean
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

    fun getSpaceService(): SpaceService = SpaceService

    /** The spaces of the homes: the room of a device. */
    object SpaceService {
        fun getSubSpaceByDevice(homeId: Long, devId: String?): SubSpaceBean? =
            ThingHomeSdk.getDataInstance().getHomeBean(homeId)?.rooms
                ?.firstOrNull { room -> room.deviceList?.any { it.devId == devId } == true }
                ?.let { SubSpaceBean(it.roomId, it.name) }
    }

    companion object {
        private val instance = BusinessInjectManager()

        @JvmStatic
        fun getInstance(): BusinessInjectManager = instance
    }
}
