package com.calverex.smart.activator.core.kit.listener

/**
 * Also told when a batch (beacon) activation is over.
 */
interface IThingMeshDeviceActiveListener : IThingDeviceActiveListener {
    fun onFinish()
}
