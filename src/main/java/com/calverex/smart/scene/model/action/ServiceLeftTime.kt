package com.calverex.smart.scene.model.action

import java.io.Serializable

/**
 * Remaining uses of a paid service (phone calls or SMS) of a home.
 */
class ServiceLeftTime : Serializable {
    var leftTimes: Int = 0
    var totalTimes: Int = 0
}
