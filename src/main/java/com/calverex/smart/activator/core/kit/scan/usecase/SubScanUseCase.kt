/*
 * Scans for sub-devices behind a gateway by building a SUB-mode activation request that is handed
 * back to the base class. The listener turns successes into found sub-devices, and turns errors or
 * limits into SUB scan failures.
 */
package com.calverex.smart.activator.core.kit.scan.usecase

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanFailureBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IThingDeviceActiveListener
import com.calverex.smart.activator.core.kit.scan.base.AbsScanByActivateUseCase
import com.calverex.smart.activator.core.kit.utils.logError
import com.calverex.smart.sdk.bean.DeviceBean

internal class SubScanUseCase : AbsScanByActivateUseCase() {

    /**
     * Returns null when the scan builder has no gateway id, so no activation request is built.
     */
    override fun createActiveBuilder(): ThingDeviceActiveBuilder? {
        if (TextUtils.isEmpty(getScanBuilder().getGwId())) {
            logError("gwid is null")
            return null
        }
        // The timeout is turned from milliseconds into seconds by integer division. For example,
        // 30000 gives 30, and anything under 1000 gives 0.
        return ThingDeviceActiveBuilder()
            .setActiveModel(ThingDeviceActiveModeEnum.SUB)
            .setTimeOut(getScanBuilder().getTimeout() / 1000)
            .setGwId(getScanBuilder().getGwId())
            .setContext(getScanBuilder().getContext())
            .setListener(object : IThingDeviceActiveListener {
                // Bind and find events are ignored, so only the final outcome reaches the
                // callback.
                override fun onBind(devId: String) {
                    // NO DO
                }

                override fun onActiveError(errorBean: ThingDeviceActiveErrorBean) {
                    getCallback().onFoundError(
                        ThingActivatorScanFailureBean(ThingActivatorScanType.SUB, errCode = errorBean.errCode)
                    )
                }

                // The whole limit bean is serialized to JSON and passed as the failure's third
                // argument, together with its error code.
                override fun onActiveLimited(limitBean: ThingDeviceActiveLimitBean) {
                    getCallback().onFoundError(
                        ThingActivatorScanFailureBean(ThingActivatorScanType.SUB, limitBean.errorCode, JSON.toJSONString(limitBean))
                    )
                }

                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    getCallback().onFoundSub(deviceBean)
                }

                override fun onFind(devId: String) {
                    //NO DO
                }

            })
    }

}
