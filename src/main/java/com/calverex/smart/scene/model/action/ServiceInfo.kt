package com.calverex.smart.scene.model.action

import java.io.Serializable

/**
 * A value-added service (phone call, SMS...) that a scene action can use.
 */
class ServiceInfo : Serializable {
    var code: String? = null
    var name: String? = null
    var categoryCode: String? = null
    var url: String? = null
}
