package com.calverex.smart.activator.core.kit

import com.calverex.sdk.matter.activator.IMatterDiscoveryActivator
import com.calverex.smart.android.blemesh.api.IThingBlueMeshDevice
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.interior.api.IThingBlueMeshPlugin
import com.calverex.smart.interior.device.IThingDeviceDataCacheManager
import com.calverex.smart.sdk.api.IThingDevice
import com.calverex.standin.Activators
import com.calverex.standin.BleManager
import com.calverex.standin.SigMeshClient

/**
 * The activator kit's one door to the device SDK: device data, device and mesh instances, the
 * activator managers.
 */
object ThingActivatorDeviceCoreKit {

    @JvmStatic
    fun getDataInstance(): IThingDeviceDataCacheManager = ThingHomeSdk.getDataInstance()

    @JvmStatic
    fun newDeviceInstance(devId: String): IThingDevice = ThingHomeSdk.newDeviceInstance(devId)

    @JvmStatic
    fun getActivatorInstance(): Activators = ThingHomeSdk.getActivatorInstance()

    /** The SDK's pairing activators (BLE, multi-mode, beacon). */
    @JvmStatic
    fun getActivator(): Activators = ThingHomeSdk.getActivatorInstance()

    /** The Matter SDK's discovery. */
    val matterDiscoverInstance: IMatterDiscoveryActivator? by lazy { IMatterDiscoveryActivator.standIn() }

    /** The SDK's mesh plugin: the home's blue mesh and sig mesh lists. */
    val mBlueMeshPlugin: IThingBlueMeshPlugin
        get() = PluginManager.service(IThingBlueMeshPlugin::class.java)

    @JvmStatic
    fun getSigMeshClient(): SigMeshClient = ThingHomeSdk.getThingSigMeshClient()

    /** The blue mesh has its own mesh client, apart from the sig mesh's. */
    @JvmStatic
    fun getBlueMeshClient(): SigMeshClient = ThingHomeSdk.getThingBlueMeshClient()

    @JvmStatic
    fun newSigMeshDeviceInstance(meshId: String): IThingBlueMeshDevice = ThingHomeSdk.newSigMeshDeviceInstance(meshId)

    @JvmStatic
    fun newBlueMeshDeviceInstance(meshId: String): IThingBlueMeshDevice = ThingHomeSdk.newBlueMeshDeviceInstance(meshId)

    @JvmStatic
    fun getBleOperator(): BleManager = ThingHomeSdk.getBleManager()

    @JvmStatic
    fun getBleManager(): BleManager = ThingHomeSdk.getBleManager()
}
