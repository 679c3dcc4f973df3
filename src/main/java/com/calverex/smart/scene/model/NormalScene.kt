package com.calverex.smart.scene.model

import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.condition.SceneCondition
import java.io.Serializable

/**
 * A scene with its conditions and actions.
 */
data class NormalScene(
    var id: String? = null,
    var name: String? = null,
    var conditions: List<SceneCondition>? = null,
    var actions: List<SceneAction>? = null
) : Serializable
