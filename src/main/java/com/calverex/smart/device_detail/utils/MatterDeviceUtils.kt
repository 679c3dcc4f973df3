package com.calverex.smart.device_detail.utils

import com.calverex.smart.sdk.bean.DeviceBean

/**
 * A Matter device of another maker, joined through its Matter fabric: its category code names the
 * Matter protocol ("matter..."), the code the cloud gives such devices.
 */
fun isThirdPartMatterDevice(deviceBean: DeviceBean?): Boolean {
    return deviceBean?.categoryCode?.startsWith("matter", ignoreCase = true) == true
}
