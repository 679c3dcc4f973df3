/*
 * For ZIGBEE_SUB devices, reports success at once when the builder's scan device bean yields a
 * non-null device through b. Otherwise it takes the gateway id from the request builder and runs
 * the base class's unlock-then-lock sequence on it.
 */
package com.calverex.fitment.activator.usecase.curtains.interceptor.lock

import com.calverex.fitment.activator.usecase.curtains.interceptor.abs.AbsDgLockInterceptor
import com.calverex.smart.activator.core.kit.active.chains.IRequest
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.ScanRealDeviceDataDisposeOperator

/**
 * ZigBee Sub 设备分组锁定拦截器
 */
class ZigbeeSubLockInterceptor : AbsDgLockInterceptor() {

    override fun intercept(request: IRequest) {
        val builder = request.getBuilder()
        if(null != builder.thingActivatorScanDeviceBean) {
            val device = ScanRealDeviceDataDisposeOperator
                .b(builder.thingActivatorScanDeviceBean)
            // A non-null device ends the work here: the listener gets onActiveSuccess and the
            // chain is not continued.
            if (null != device) {
                builder.listener.onActiveSuccess(device)
                return
            }
        }
        // Reached when the scan bean or b's result is null; an empty builder gwId makes
        // activateGroup proceed without any group call.
        gwId = request.getBuilder().gwId

        activateGroup(request, gwId)
    }

    override fun getActiveMode(): ThingDeviceActiveModeEnum {
        return ThingDeviceActiveModeEnum.ZIGBEE_SUB
    }

}
