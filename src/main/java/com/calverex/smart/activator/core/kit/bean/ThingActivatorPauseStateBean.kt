package com.calverex.smart.activator.core.kit.bean

/**
 * A multi-mode activation that stopped at a stage and waits (for a Wi-Fi choice, say).
 */
data class ThingActivatorPauseStateBean(val uuid: String?, val configStage: Int, val status: Int)
