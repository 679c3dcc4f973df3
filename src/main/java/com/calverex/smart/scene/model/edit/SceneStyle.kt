package com.calverex.smart.scene.model.edit

import java.io.Serializable

/**
 * Look of a scene: its cover and colour.
 */
class SceneStyle : Serializable {
    var coverIcon: String? = null
    var displayColor: String? = null
}
