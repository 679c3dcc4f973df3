package com.calverex.smart.scene.execute.model

import com.calverex.smart.scene.model.action.SceneAction

/**
 * Execution result of one action of a running scene. targetIdentityId is not a constructor
 * property, so copy() does not carry it.
 */
data class ActionExecuteResult(
    val identityId: String,
    val action: SceneAction,
    val deviceId: String? = action.entityId,
    val params: Map<String, Any?>? = action.executorProperty,
    val isFinish: Boolean = false,
    val status: ActionExecuteStatus = ActionExecuteStatus.EXECUTE_ACTION_RESULT_WAITING,
) {
    var targetIdentityId: String? = null
}
