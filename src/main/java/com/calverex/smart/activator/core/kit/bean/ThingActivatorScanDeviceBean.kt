package com.calverex.smart.activator.core.kit.bean

/**
 * A device a scan found, waiting to be activated.
 */
open class ThingActivatorScanDeviceBean {
    var uniqueId: String? = null
    var name: String? = null
    var productId: String? = null
    var address: String? = null
}
