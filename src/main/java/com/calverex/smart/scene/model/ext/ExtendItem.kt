package com.calverex.smart.scene.model.ext

import java.io.Serializable

/**
 * An extended action offered to scenes.
 */
class ExtendItem : Serializable {
    var code: String? = null
    var name: String? = null
    var icon: String? = null
}
