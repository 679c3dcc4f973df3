package com.calverex.smart.scene.repository.repository

import com.calverex.smart.scene.model.condition.SceneCondition

/**
 * Two conditions watch the same entity: same type, entity and sub-entity. Two nulls match.
 */
internal fun isSameConditionEntity(condition1: SceneCondition?, condition2: SceneCondition?): Boolean {
    if (condition1 == null || condition2 == null) return condition1 == condition2
    return condition1.entityType == condition2.entityType &&
            condition1.entityId == condition2.entityId &&
            condition1.entitySubIds == condition2.entitySubIds
}

/**
 * Two conditions watch the same entity with the same expression.
 */
internal fun isSameConditionExpr(condition1: SceneCondition?, condition2: SceneCondition?): Boolean =
    isSameConditionEntity(condition1, condition2) && condition1?.expr == condition2?.expr
