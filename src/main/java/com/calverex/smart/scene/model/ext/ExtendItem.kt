package com.calverex.smart.scene.model.ext

import java.io.Serializable

/**
 * An extended action offered to scenes.
 */
data class ExtendItem(
    var code: String? = null,
    var name: String? = null,
    var icon: String? = null
) : Serializable
