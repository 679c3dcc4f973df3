package com.calverex.sdk.ble.core.blemesh

import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * The outcome of connecting a proxy: a connected controller becomes the manager's, and its device
 * is watched; a device that failed is kept out of later proxy searches until trySetProxy.
 */
internal class ProxyCallback(
    private val controller: BleMeshController,
    private val deviceBean: DeviceBean,
    private val devId: String
) : IResultCallback {
    override fun onSuccess() {
        BleMeshControllerManager.targetBleMeshController = controller
        BleMeshControllerManager.registerListener(deviceBean)
    }

    override fun onError(code: String?, error: String?) {
        BleMeshControllerManager.failProxyDeviceBean[devId] = deviceBean
    }
}
