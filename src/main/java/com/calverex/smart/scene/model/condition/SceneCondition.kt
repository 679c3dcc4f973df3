package com.calverex.smart.scene.model.condition

import java.io.Serializable

/**
 * A condition of a scene: the entity it watches and its expression.
 */
data class SceneCondition(
    var id: String? = null,
    var entityType: Int = 0,
    var entityId: String? = null,
    var entitySubIds: String? = null,
    var expr: List<Any?>? = null
) : Serializable
