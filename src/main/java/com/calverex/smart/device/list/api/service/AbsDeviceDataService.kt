package com.calverex.smart.device.list.api.service

import com.calverex.smart.api.service.MicroService
import com.calverex.smart.sdk.bean.DeviceBean

/** The home device list's data: how many devices it shows, one of them, and a reload. */
abstract class AbsDeviceDataService : MicroService() {

    interface DeviceDataApi {
        fun deviceCount(): Int

        fun getDeviceBean(devId: String?): DeviceBean?

        fun refresh()
    }

    abstract fun getDeviceDataApi(): DeviceDataApi?
}
