package com.calverex.smart.device.list.api.service

import com.calverex.smart.api.service.MicroService

/** The home device list's service: its configuration, with the controller of its pages. */
abstract class AbsDeviceListService : MicroService() {

    /** Opens the pages that the device list leads to. */
    interface DeviceListController {
        fun goAddDevice()

        fun goAddScene()
    }

    /** The home the list shows. */
    interface RelationManager {
        fun getCurrentHomeId(): Long
    }

    class DeviceListConfig(val deviceListController: DeviceListController?, val relationManager: RelationManager?)

    abstract fun getDeviceListConfig(): DeviceListConfig?
}
