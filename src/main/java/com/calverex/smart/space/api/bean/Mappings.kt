package com.calverex.smart.space.api.bean

import java.io.Serializable

/**
 * Maps an ability's values to the texts shown for them.
 */
data class Mappings(
    var values: Map<String, String>? = null
) : Serializable
