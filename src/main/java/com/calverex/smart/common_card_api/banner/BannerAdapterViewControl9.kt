package com.calverex.smart.common_card_api.banner

/**
 * Implements IBannerViewControl with an empty body and declares no members of its own.
 */
class BannerAdapterViewControl9: IBannerViewControl {
}
