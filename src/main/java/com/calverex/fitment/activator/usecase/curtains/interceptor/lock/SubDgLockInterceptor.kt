package com.calverex.fitment.activator.usecase.curtains.interceptor.lock

import com.calverex.fitment.activator.usecase.curtains.interceptor.abs.AbsDgLockInterceptor
import com.calverex.smart.activator.core.kit.active.chains.IRequest
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.ScanRealDeviceDataDisposeOperator

/**
 * Sub 设备分组锁定拦截器
 */
class SubDgLockInterceptor : AbsDgLockInterceptor() {

    override fun f(request: IRequest) {
        val builder = request.a()
        // If a device can be resolved from B(), success is reported at once and the group steps
        // are skipped.
        if(null != builder.B()) {
            val device = ScanRealDeviceDataDisposeOperator
                .b(builder.B())
            if (null != device) {
                builder.n().onActiveSuccess(device)
                return
            }
        }
        // Only reached when no device was resolved. An empty id here skips the group calls.
        gwId = request.a().j()

        activateGroup(request, gwId)
    }

    override fun getActiveMode(): ThingDeviceActiveModeEnum {
        return ThingDeviceActiveModeEnum.SUB
    }

}
