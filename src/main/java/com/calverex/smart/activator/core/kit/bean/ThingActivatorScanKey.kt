package com.calverex.smart.activator.core.kit.bean

/**
 * Names one running scan, so its results go to its own callback.
 */
data class ThingActivatorScanKey(val key: String)
