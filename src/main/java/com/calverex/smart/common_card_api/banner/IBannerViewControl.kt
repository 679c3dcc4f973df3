package com.calverex.smart.common_card_api.banner

/**
 * Controls the view of one kind of banner card.
 */
interface IBannerViewControl
