package com.calverex.smart.space.api.bean

import java.io.Serializable

/**
 * A card of a space's home layout.
 */
data class CardData(
    var cardId: String? = null,
    var cardType: String? = null,
    var title: String? = null
) : Serializable
