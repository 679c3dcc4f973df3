package com.calverex.smart.activator.plug.mesosphere

import com.calverex.smart.activator.ui.kit.utils.SDKOperateManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback

/**
 * What the activation pages report back to the activator: the devices they bound (onDevicesBound)
 * and that those devices were moved into rooms (onRoomsChanged).
 */
object ThingDeviceActivatorImpl {

    /** The devices were bound: the activator's listeners hear them added. */
    @JvmStatic
    fun onDevicesBound(devIds: List<String>) {
        ThingDeviceActivatorManager.devicesAdded(devIds)
    }

    /** The bound devices' rooms changed: the current home's detail is loaded again. */
    @JvmStatic
    fun onRoomsChanged() {
        ThingHomeSdk.newHomeInstance(SDKOperateManager.getCurrentHomeId()).getHomeDetail(object : IThingHomeResultCallback {
            override fun onSuccess(bean: HomeBean?) {}
            override fun onError(errorCode: String?, errorMsg: String?) {}
        })
    }
}
