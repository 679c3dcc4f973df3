package com.calverex.smart.common_card_api.health.bean

import com.calverex.smart.common_card_api.IBannerData

/**
 * Home card data; the card is hidden while healthCardState is NONE.
 */
data class HealthCardBean(
    var healthCardState: HealthCardState = HealthCardState.NONE
) : IBannerData
