package com.calverex.smart.space.api.bean

import java.io.Serializable

/**
 * The view data a user customizes for an ability.
 */
data class ViewDataCustomize(
    val viewCode: String?,
    val text: String?,
    val icon: String?
) : Serializable
