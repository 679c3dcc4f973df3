package com.calverex.smart.scene.lib.service

import com.calverex.smart.scene.api.ISceneService
import com.calverex.smart.scene.api.service.IActionService
import com.calverex.smart.scene.lib.service.action.ActionService

/**
 * The scene services of this app: getActionService() is the one ActionService.
 */
class SceneServiceImpl : ISceneService {

    override fun getActionService(): IActionService = ActionService.instance
}
