package com.calverex.smart.space.api.bean

import java.io.Serializable

/**
 * Value type of an ability (bool, value, enum...) with its range.
 */
data class DataTypeSpec(
    var type: String? = null,
    var min: Int? = null,
    var max: Int? = null,
    var step: Int? = null,
    var unit: String? = null,
    var range: List<String>? = null
) : Serializable
