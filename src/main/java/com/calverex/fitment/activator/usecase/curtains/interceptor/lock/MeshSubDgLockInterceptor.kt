/*
 * Looks up the mesh for the current home through getMeshList2 and stops the blue mesh client. It
 * then uses the mesh's meshId as both gwId and the group id for the base class's unlock-then-lock
 * sequence, tagged MESH_SUB. A lookup error reports failure without any group call.
 */
package com.calverex.fitment.activator.usecase.curtains.interceptor.lock

import com.calverex.fitment.activator.curtains.api.api.IDataCallBack
import com.calverex.fitment.activator.usecase.curtains.biz.SigMeshSubAndMeshSubBizUseCase
import com.calverex.fitment.activator.usecase.curtains.interceptor.abs.AbsDgLockInterceptor
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.active.chains.IRequest
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.sdk.bean.BlueMeshBean

/**
 * Mesh Sub 设备分组锁定拦截器
 */
class MeshSubDgLockInterceptor : AbsDgLockInterceptor() {

    override fun intercept(request: IRequest) {
        SigMeshSubAndMeshSubBizUseCase.getMeshList2(
            homeId,
            object : IDataCallBack<BlueMeshBean?>{
                override fun onSuccess(result: BlueMeshBean?) {
                    // The client is stopped before any group call starts.
                    ThingActivatorDeviceCoreKit.getBlueMeshClient().stopClient()
                    // A null result gives an empty id, which makes activateGroup skip both group
                    // calls and proceed.
                    this@MeshSubDgLockInterceptor.gwId = result?.meshId ?: ""

                    activateGroup(request, gwId)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    reportError(request)
                }
            })
    }

    override fun getActiveMode(): ThingDeviceActiveModeEnum {
        return ThingDeviceActiveModeEnum.MESH_SUB
    }
}
