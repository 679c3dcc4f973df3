package com.calverex.smart.space.api.bean

import java.io.Serializable

/**
 * Request to edit how an ability instance of a space is shown.
 */
data class SpaceAbilityEditRequest(
    val instanceId: String?,
    val viewDataCustomize: ViewDataCustomize
) : Serializable
