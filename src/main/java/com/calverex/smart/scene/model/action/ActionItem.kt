package com.calverex.smart.scene.model.action

import com.calverex.smart.scene.model.ext.ExtendItem

/**
 * An action that can be added to a scene.
 */
class ActionItem(
    val icon: Int,
    val name: Int,
    val type: String,
    val enable: Boolean
) {
    var disable: Boolean = false
    var extendItem: ExtendItem? = null
}
