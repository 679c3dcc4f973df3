/*
 * Writes one info log line per finished scene action: the scene id, whether it runs locally, the
 * action's executor and entity, and the status it ended with.
 */
package com.calverex.smart.scene.execute

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.model.action.SceneAction

/**
 * Records how each action of an executed scene ended.
 */
internal object ExecuteAnalysisUtil {

    fun trackActionResult(sceneId: String, action: SceneAction, isLocal: Boolean, status: ActionExecuteStatus) {
        L.i(
            "ExecuteScene.track",
            "scene: $sceneId, local: $isLocal, action: ${action.actionExecutor}/${action.entityId}, result: $status"
        )
    }
}
