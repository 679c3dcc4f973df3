/*
 * Declares a subclass of the abstract IBannerViewModel base that adds no members.
 */
package com.calverex.smart.common_card_api.banner

class BannerAdapterViewModel11 : IBannerViewModel()
