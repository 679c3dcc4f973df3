package com.calverex.device.base.info.api.custom

import com.calverex.smart.api.service.MicroService

/**
 * What the device edit page may change while a device is under construction; the fitment part
 * registers the implementation.
 */
abstract class AbsDevEditConstructionCustomService : MicroService() {

    abstract fun canRename(): Boolean

    abstract fun canEditLocation(): Boolean

    abstract fun canEditIcon(): Boolean
}
