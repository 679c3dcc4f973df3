package com.calverex.smart.activator.core.kit.active.resumeactive

/**
 * A use case that can stop one device of a batch.
 */
interface IDeviceActiveStopExt {
    fun stopDeviceActive(uuid: String)
}
