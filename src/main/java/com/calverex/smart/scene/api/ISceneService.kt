package com.calverex.smart.scene.api

import com.calverex.smart.scene.api.service.IActionService

/**
 * Entry of the scene services; h() gives the action service.
 */
interface ISceneService {

    fun h(): IActionService
}
