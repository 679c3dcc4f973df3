package com.calverex.smart.scene.model.action

import java.io.Serializable

/**
 * Remaining uses of a paid service (phone calls or SMS) of a home.
 */
data class ServiceLeftTime(
    var leftTimes: Int = 0,
    var totalTimes: Int = 0
) : Serializable
