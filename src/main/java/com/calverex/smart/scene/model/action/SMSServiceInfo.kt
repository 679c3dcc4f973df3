package com.calverex.smart.scene.model.action

import java.io.Serializable

/**
 * The SMS service of a mobile number and message.
 */
class SMSServiceInfo : Serializable {
    var mobile: String? = null
    var content: String? = null
    var type: Int = 0
    var available: Boolean = false
}
