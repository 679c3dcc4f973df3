package com.calverex.smart.activator.core.kit.bean

import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum

/**
 * Why an activation failed, in which mode, for which device, and whether it may be retried.
 */
class ThingDeviceActiveErrorBean {
    var errCode: String? = null
    var errMsg: String? = null
    var mode: ThingDeviceActiveModeEnum? = null
    var id: String? = null
    var canRetry: Boolean = false
}
