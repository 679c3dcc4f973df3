/*
 * Provides SDK lookups shared by removal managers. Each helper asks ThingHomeSdk for an instance
 * by mesh id or device id and returns it as nullable, and DeviceRemoveManager treats null as
 * nothing to remove.
 */
package com.calverex.fitment.free.ui.activity.repair.batchremove.remove

import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IThingDevice

abstract class IRemoveManager {

    fun getBlueMeshDevice(meshId: String): IThingBlueMeshDevice? =
        ThingHomeSdk.newBlueMeshDeviceInstance(meshId)

    fun getSigMeshDevice(meshId: String): IThingBlueMeshDevice? =
        ThingHomeSdk.newSigMeshDeviceInstance(meshId)

    fun getDevice(deviceId: String): IThingDevice? = ThingHomeSdk.newDeviceInstance(deviceId)
}
