/*
 * Holds one advertisement card's fields in a mutable data class that serves as banner data, with
 * two helpers for comparing items. It does not override isHide, so every advertisement reports
 * itself as shown.
 */
package com.calverex.smart.common_card_api.advertisement.bean

import com.calverex.smart.common_card_api.IBannerData

/**
 * 广告 cardbean
 */
data class AdvertisementBean(
    var id: Int,
    var activityName: String? = null,
    var showPage: String? = null,
    var name: String? = null,
    var image: String? = null,
    var url: String? = null,
    var couponId: String? = null
): IBannerData {
    /**
     * Matches on identity only: true when other is an AdvertisementBean with the same id, whatever
     * its other fields hold.
     */
    fun sameId(other: Any): Boolean {
        return other is AdvertisementBean && id == other.id
    }

    /**
     * Compares all seven constructor fields, the same ones data-class equals uses, and returns
     * false for any non-AdvertisementBean.
     */
    fun sameContent(other: Any): Boolean {
        return other is AdvertisementBean && id == other.id
                && activityName == other.activityName
                && showPage == other.showPage
                && name == other.name
                && image == other.image
                && url == other.url
                && couponId == other.couponId

    }
}
