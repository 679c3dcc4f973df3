package com.calverex.smart.common_card_api.energy.bean

import com.calverex.smart.common_card_api.IBannerData

/**
 * Home card data; the card is hidden while energyState is NONE.
 */
data class EnergyCardBean(
    var energyState: EnergyState = EnergyState.NONE
) : IBannerData
