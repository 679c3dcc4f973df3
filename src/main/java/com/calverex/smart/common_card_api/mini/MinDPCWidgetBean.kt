package com.calverex.smart.common_card_api.mini

import com.calverex.smart.common_card_api.IBannerData

/**
 * Home card data of the mini widget; the card is hidden while its state is HIDE.
 */
data class MinDPCWidgetBean(
    var state: MinDPCWidgetState = MinDPCWidgetState.HIDE
) : IBannerData {

    fun widgetState(): MinDPCWidgetState = state
}
