/*
 * Keeps the state of the scene being edited in private mutable flows and exposes them as read-only
 * StateFlows. Edit results are published through a conflated channel. Condition comparison is
 * exposed as lambdas that delegate to isSameConditionEntity and isSameConditionExpr.
 */
package com.calverex.smart.scene.repository.repository

import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.model.StatusConditions
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.condition.SceneCondition
import com.calverex.smart.scene.model.edit.PreCondition
import com.calverex.smart.scene.model.result.Result
import com.calverex.smart.scene.pedestal.repo.api.EditScenePedestalRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

@Singleton
internal class DefaultEditScenePedestalRepository @Inject constructor(

) : EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene> {

    private val sceneState = MutableStateFlow<NormalScene?>(null)
    /**
     * Exposed as a StateFlow so collectors can read the scene but not set it. This flow and the
     * other two state flows start at null until a value is assigned.
     */
    override val scene: StateFlow<NormalScene?> = sceneState

    private val preConditionsState = MutableStateFlow<List<PreCondition>?>(null)
    override val preConditions: StateFlow<List<PreCondition>?> = preConditionsState

    private val statusConditionsState =
        MutableStateFlow<StatusConditions<SceneCondition>?>(null)

    override val statusConditions: StateFlow<StatusConditions<SceneCondition>?> =
        statusConditionsState

    /**
     * CONFLATED keeps only the latest unread result. Senders never suspend, and a slow collector
     * skips older results.
     */
    private val resultChannel =
        Channel<Result<NormalScene>>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each result out once, so with several collectors each value reaches only
     * one of them.
     */
    override val resultFlow: Flow<Result<NormalScene>> = resultChannel.receiveAsFlow()

    /**
     * Lambda form lets code typed against the generic interface compare conditions. Null
     * conditions are passed straight to the helper.
     */
    override val sameConditionEntityCheck =
        { condition1: SceneCondition?, condition2: SceneCondition? ->
            isSameConditionEntity(condition1, condition2)
        }

    override val sameConditionExprCheck =
        { condition1: SceneCondition?, condition2: SceneCondition? ->
            isSameConditionExpr(
                condition1,
                condition2
            )
        }

    companion object
}
