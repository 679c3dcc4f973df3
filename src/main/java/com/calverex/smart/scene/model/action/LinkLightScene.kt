package com.calverex.smart.scene.model.action

import java.io.Serializable

/**
 * A light scene that a scene action can show.
 */
class LinkLightScene : Serializable {
    var id: String? = null
    var name: String? = null
}
