package com.calverex.smart.scene.model.action

import java.io.Serializable

/**
 * The phone call service of a mobile number.
 */
class VoiceServiceInfo : Serializable {
    var mobile: String? = null
    var type: Int = 0
    var available: Boolean = false
}
