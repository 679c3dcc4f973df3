/*
 * Reads the devices bound to a room from the none-net fitment service found through the micro
 * service manager, and returns an empty list when the service or its manager is unavailable.
 */
package com.calverex.fitment.nonenet.room.roomdevice.positontag.repository

import com.calverex.fitment.sdk.api.AbsFitmentService
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.modular.annotation.ThingRequireApi

@ThingRequireApi
class PositionRepository : IPositionRepository {
    /**
     * The lookup runs once, on first use, and a missing service is cached as null too.
     */
    private val fitmentServiceLazy = lazy {
        (MicroServiceManager.getInstance()
            .findServiceByName(AbsFitmentService::class.java.name) as AbsFitmentService?)
            ?.noneNetFitmentService
    }

    private val fitmentService by fitmentServiceLazy

    override fun getBoundDevices(recordId: String, roomId: String): List<FDeviceBean> {
        val devices = mutableListOf<FDeviceBean>()
        fitmentService?.fitmentManager?.getBindDevices(recordId, roomId)?.takeIf { it.isNotEmpty() }?.let(devices::addAll)
        return devices
    }
}
