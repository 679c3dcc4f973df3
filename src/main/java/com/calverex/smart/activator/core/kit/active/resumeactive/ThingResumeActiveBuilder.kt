package com.calverex.smart.activator.core.kit.active.resumeactive

/**
 * How to resume a paused activation: which device, and the Wi-Fi to join.
 */
class ThingResumeActiveBuilder {
    var resumeType: Int = 0
    var uuid: String? = null
    var ssid: String? = null
    var password: String? = null
}
