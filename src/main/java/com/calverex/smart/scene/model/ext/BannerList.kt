package com.calverex.smart.scene.model.ext

import java.io.Serializable

/**
 * Guide banners of the scene pages.
 */
class BannerList : Serializable {
    var banners: List<String>? = null
}
