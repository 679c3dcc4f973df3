/*
 * Runs a scan by starting a gateway sub-device activation. startScan asks the subclass for a
 * builder, then opens the SDK's gateway sub-device activator with the builder's gwId and timeout.
 * Errors and activated devices are routed to the builder's listener, not to the scan callback. The
 * activator is held from startScan until stopScan, which stops and drops it.
 */
package com.calverex.smart.activator.core.kit.scan.base

import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.sdk.api.IThingActivator
import com.calverex.smart.sdk.api.IThingSmartActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * A scan that finds devices by activating them (a gateway's sub-devices join while the gateway
 * listens): the use case gives the activation's builder, the SDK's gateway sub-device activator
 * runs it.
 */
abstract class AbsScanByActivateUseCase : AbsScanUseCase() {

    private var activator: IThingActivator? = null

    abstract fun createActiveBuilder(): ThingDeviceActiveBuilder?

    override fun startScan() {
        // A null builder cancels the scan silently; nothing starts and the previous activator
        // field is left as it was.
        val builder = createActiveBuilder() ?: return
        val listener = builder.listener
        activator = ThingActivatorDeviceCoreKit.getActivatorInstance().newGwSubDevActivator(
            builder.gwId, builder.timeout, object : IThingSmartActivatorListener {
                override fun onError(errorCode: String?, errorMsg: String?) {
                    // Each error is tagged with the builder's activeMode, so the listener knows
                    // which activation failed.
                    listener?.onActiveError(ThingDeviceActiveErrorBean().apply {
                        errCode = errorCode
                        errMsg = errorMsg
                        mode = builder.activeMode
                    })
                }

                override fun onActiveSuccess(devResp: DeviceBean) {
                    listener?.onActiveSuccess(devResp)
                }

                // Progress steps are ignored; only errors and successes reach the listener.
                override fun onStep(step: String?, data: Any?) {
                }
            })
        activator?.start()
    }

    override fun stopScan() {
        // Safe-call on the activator: stopScan before startScan, or a second stopScan, does
        // nothing.
        activator?.stop()
        activator = null
    }
}
