/*
 * Declares a class that implements IPidBannerCallback and has no body of its own.
 */
package com.calverex.smart.common_card_api.banner

import com.calverex.smart.common_card_api.pidbanner.callback.IPidBannerCallback

class BannerAdapterViewModel7 : IPidBannerCallback
