/*
 * Routes group lock and unlock calls and mesh list requests to a ThingDeviceGroupActiveService,
 * which is looked up from MicroServiceManager once when this object initializes. Each method
 * passes its arguments through unchanged, so callers get results only through the listener they
 * pass in.
 */
package com.calverex.fitment.activator.dg.api

import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.sdk.bean.BlueMeshBean
import com.calverex.smart.sdk.bean.SigMeshBean

object ThingDeviceGroupActiveManager : IThingDeviceGroupActive, IThingMeshGroupActive {
    /**
     * When the lookup yields null, every call below is skipped and the caller's listener is never
     * invoked.
     */
    private val service: ThingDeviceGroupActiveService? =
        MicroServiceManager.getInstance()
            .findServiceByInterface(ThingDeviceGroupActiveService::class.java.name) as ThingDeviceGroupActiveService?

    override fun getBlueMeshList(
        homeId: Long,
        listener: MeshReultListener<ArrayList<BlueMeshBean?>>?
    ) {
        service?.getBlueMeshList(homeId, listener)
    }

    override fun lockGroup(homeId: Long, gwId: String, listener: DgLockResultListener<Boolean?>?) {
        service?.lockGroup(homeId, gwId, listener)
    }

    override fun unlockGroup(
        homeId: Long,
        gwId: String,
        listener: DgLockResultListener<Boolean?>?
    ) {
        service?.unlockGroup(homeId, gwId, listener)
    }

    override fun getSigMeshList2(
        homeId: Long,
        listener: DgLockResultListener<ArrayList<SigMeshBean?>>?
    ) {
        service?.getSigMeshList2(homeId, listener)
    }
}
