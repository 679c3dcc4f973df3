package com.calverex.smart.scene.execute.model

import com.calverex.smart.scene.model.action.SceneAction

/**
 * A scene being executed: its cloud id, its local id when it runs on a gateway, and its actions.
 */
data class ExecuteScene(
    val sceneId: String,
    val localId: String? = null,
    val actions: List<SceneAction> = emptyList()
)
