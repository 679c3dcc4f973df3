package com.calverex.smart.scene.pedestal.repo.api

import com.calverex.smart.scene.model.StatusConditions
import com.calverex.smart.scene.model.edit.PreCondition
import com.calverex.smart.scene.model.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Edit state of a scene (of type S with conditions C and actions A) shared by the edit pages.
 */
interface EditScenePedestalRepository<C, A, S> {

    val scene: StateFlow<S?>

    val preConditions: StateFlow<List<PreCondition>?>

    val statusConditions: StateFlow<StatusConditions<C>?>

    val resultFlow: Flow<Result<S>>

    val sameConditionEntityCheck: (C?, C?) -> Boolean

    val sameConditionExprCheck: (C?, C?) -> Boolean
}
