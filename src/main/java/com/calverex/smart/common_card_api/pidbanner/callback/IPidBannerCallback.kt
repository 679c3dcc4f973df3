package com.calverex.smart.common_card_api.pidbanner.callback

/**
 * Callback of the product (pid) banner card.
 */
interface IPidBannerCallback
