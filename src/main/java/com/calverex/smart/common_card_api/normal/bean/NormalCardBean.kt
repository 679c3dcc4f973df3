package com.calverex.smart.common_card_api.normal.bean

import com.calverex.smart.common_card_api.IBannerData

/**
 * Home card data; the card is hidden while state is HIDE.
 */
data class NormalCardBean(
    var state: NormalCardState = NormalCardState.HIDE
) : IBannerData
