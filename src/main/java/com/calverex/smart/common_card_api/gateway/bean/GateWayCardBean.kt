package com.calverex.smart.common_card_api.gateway.bean

import com.calverex.smart.common_card_api.IBannerData

/**
 * Home card data; the card is hidden while gateWayCardStatus is HIDE.
 */
data class GateWayCardBean(
    var gateWayCardStatus: GateWayCardStatus = GateWayCardStatus.HIDE
) : IBannerData
