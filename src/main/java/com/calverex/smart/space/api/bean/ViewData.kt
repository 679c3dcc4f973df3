package com.calverex.smart.space.api.bean

import java.io.Serializable

/**
 * How an ability is shown: its view code, text and icon.
 */
data class ViewData(
    var viewCode: String? = null,
    var text: String? = null,
    var icon: String? = null
) : Serializable
