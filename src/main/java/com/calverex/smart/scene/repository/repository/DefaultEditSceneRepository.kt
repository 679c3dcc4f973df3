/*
 * Provides EditSceneRepository as a singleton that holds the edit-scene pedestal repository, typed
 * to scene conditions, scene actions and normal scenes.
 */
package com.calverex.smart.scene.repository.repository

import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.condition.SceneCondition
import com.calverex.smart.scene.pedestal.repo.api.EditScenePedestalRepository
import com.calverex.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per component, so every consumer shares the same pedestal reference.
 */
@Singleton
internal class DefaultEditSceneRepository @Inject constructor(
    private val editScenePedestalRepository: EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene>,
) : EditSceneRepository {

    companion object
}
