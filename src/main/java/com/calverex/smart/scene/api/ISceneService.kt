package com.calverex.smart.scene.api

import com.calverex.smart.scene.api.service.IActionService

/**
 * Entry of the scene services; getActionService() gives the action service.
 */
interface ISceneService {

    fun getActionService(): IActionService
}
