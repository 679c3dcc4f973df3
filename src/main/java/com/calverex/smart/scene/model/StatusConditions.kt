package com.calverex.smart.scene.model

/**
 * The status conditions of a scene and how they combine (all or any).
 */
data class StatusConditions<C>(
    val conditions: List<C> = emptyList(),
    val matchAll: Boolean = true
)
