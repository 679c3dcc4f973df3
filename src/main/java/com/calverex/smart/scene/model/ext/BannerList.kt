package com.calverex.smart.scene.model.ext

import java.io.Serializable

/**
 * Guide banners of the scene pages.
 */
data class BannerList(
    var banners: List<String>? = null
) : Serializable
