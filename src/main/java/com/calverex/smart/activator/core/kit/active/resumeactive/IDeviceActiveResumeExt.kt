package com.calverex.smart.activator.core.kit.active.resumeactive

import com.calverex.smart.activator.core.kit.bean.ThingActiveWifiInfoBean
import com.calverex.smart.activator.core.kit.bean.WifiInfoRequestBean
import com.calverex.smart.activator.core.kit.listener.IResultResponse

/**
 * A use case whose paused activation can be resumed, with the Wi-Fi networks the device sees.
 */
interface IDeviceActiveResumeExt {
    fun resumeActive(resumeActiveBean: ThingResumeActiveBuilder)

    fun requestWifiList(requestBean: WifiInfoRequestBean, callback: IResultResponse<List<ThingActiveWifiInfoBean>>)
}
