package com.calverex.fitment.activator.usecase.curtains

import com.calverex.fitment.activator.curtains.api.service.IFitmentDgInterceptorManagerService
import com.calverex.fitment.activator.usecase.curtains.interceptor.lock.MeshSubDgLockInterceptor
import com.calverex.fitment.activator.usecase.curtains.interceptor.lock.SigMeshSubDgLockInterceptor
import com.calverex.fitment.activator.usecase.curtains.interceptor.lock.SubDgLockInterceptor
import com.calverex.fitment.activator.usecase.curtains.interceptor.lock.ZigbeeSubLockInterceptor
import com.calverex.fitment.activator.usecase.curtains.interceptor.release.DgReleaseLockInterceptor
import com.calverex.smart.activator.core.kit.ThingActivateConfigExt
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.thingmodule_annotation.ThingService

/**
 * Registers and removes the sub-device lock interceptor chains.
 */
@ThingService
class FitmentDgInterceptorManagerServiceImpl : IFitmentDgInterceptorManagerService() {

    /**
     * Registers one lock chain for each of the four sub-device modes. onInterceptorStart removes
     * those same four, so both methods must list the same modes.
     */
    override fun onInterceptorStop() {
        // Each chain locks first, then releases the lock of the same interceptor
        val subInterceptor = SubDgLockInterceptor()
        // The release step is given the same lock instance it follows in the chain, so each mode
        // gets its own lock and release pair.
        ThingActivateConfigExt.registerChain(
            ThingDeviceActiveModeEnum.SUB,
            subInterceptor,
            DgReleaseLockInterceptor(subInterceptor)
        )
        // The device is zigbee sub device
        val zigbeeSubInterceptor = ZigbeeSubLockInterceptor()
        ThingActivateConfigExt.registerChain(
            ThingDeviceActiveModeEnum.ZIGBEE_SUB,
            zigbeeSubInterceptor,
            DgReleaseLockInterceptor(zigbeeSubInterceptor)
        )
        //The device is mesh sub device
        val meshSubInterceptor = MeshSubDgLockInterceptor()
        ThingActivateConfigExt.registerChain(
            ThingDeviceActiveModeEnum.MESH_SUB,
            meshSubInterceptor,
            DgReleaseLockInterceptor(meshSubInterceptor)
        )
        // Device is sigmesh subdevice
        val sigMeshSubInterceptor = SigMeshSubDgLockInterceptor()
        ThingActivateConfigExt.registerChain(
            ThingDeviceActiveModeEnum.SIGMESH_SUB,
            sigMeshSubInterceptor,
            DgReleaseLockInterceptor(sigMeshSubInterceptor)
        )
    }

    /**
     * Removes the chains by mode only, in a different order from registration. Any mode added in
     * onInterceptorStop needs its own unRegisterChain here.
     */
    override fun onInterceptorStart() {
        // Device is sigmesh subdevice
        ThingActivateConfigExt.unRegisterChain(ThingDeviceActiveModeEnum.SIGMESH_SUB)
        //The device is zigbee sub device
        ThingActivateConfigExt.unRegisterChain(ThingDeviceActiveModeEnum.ZIGBEE_SUB)
        //The device is mesh sub device
        ThingActivateConfigExt.unRegisterChain(ThingDeviceActiveModeEnum.MESH_SUB)
        ThingActivateConfigExt.unRegisterChain(ThingDeviceActiveModeEnum.SUB)
    }
}
