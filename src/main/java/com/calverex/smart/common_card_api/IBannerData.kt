/*
 * Defines the banner data contract, where every item is treated as shown unless it overrides
 * isHide.
 */
package com.calverex.smart.common_card_api

interface IBannerData {

    fun isHide(): Boolean = false

}
