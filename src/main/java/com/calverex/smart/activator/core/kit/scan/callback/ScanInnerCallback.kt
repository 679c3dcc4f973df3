/*
 * Declares what scan use cases report, with one method per kind of find: Matter, Bluetooth (normal
 * or silent), Lightning, sub-device, gateway, free-password, EZ and gateway router. onFoundError
 * covers a failed scan.
 */
package com.calverex.smart.activator.core.kit.scan.callback

import com.calverex.smart.activator.core.kit.bean.SearchDeviceInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanFailureBean
import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.ThingMatterDiscovery

/**
 * What each scan use case reports to the scan's presenter.
 */
interface ScanInnerCallback {
    fun onFoundError(failureBean: ThingActivatorScanFailureBean)

    fun onFoundMatter(discovery: ThingMatterDiscovery)

    fun onFoundBlueTooth(bean: ThingDiscoverDeviceData)

    fun onFoundBlueToothSilently(bean: ThingDiscoverDeviceData)

    fun onFoundLightning(bean: SearchDeviceInfoBean)

    /**
     * These four finds arrive as DeviceBean, while Lightning and gateway finds arrive as
     * SearchDeviceInfoBean.
     */
    fun onFoundSub(bean: DeviceBean)

    fun onFoundGateway(bean: SearchDeviceInfoBean)

    fun onFoundFreePwd(bean: DeviceBean)

    fun onFoundEzDevice(bean: DeviceBean)

    fun onFoundGwRouter(bean: DeviceBean)
}
