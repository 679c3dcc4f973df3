package com.calverex.smart.scene.model.edit

import java.io.Serializable

/**
 * A precondition (time span) of a scene.
 */
data class PreCondition(
    var id: String? = null,
    var condType: String? = null,
    var expr: Map<String, Any?>? = null
) : Serializable
