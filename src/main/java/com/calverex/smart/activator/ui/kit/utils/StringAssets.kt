package com.calverex.smart.activator.ui.kit.utils

/**
 * Texts an app build puts in its assets for the activation pages.
 */
class StringAssets(private val apSsidPrefixes: String?) {

    /** The hotspot name prefixes of the devices, "|" between them; null when the assets hold none. */
    fun a(): String? = apSsidPrefixes
}
