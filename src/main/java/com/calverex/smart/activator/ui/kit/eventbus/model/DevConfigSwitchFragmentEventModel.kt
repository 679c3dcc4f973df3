package com.calverex.smart.activator.ui.kit.eventbus.model

/**
 * Asks the activation pages to switch the config flow to another fragment.
 */
class DevConfigSwitchFragmentEventModel(private val fragmentType: Int) {

    /** The fragment of the config flow to switch to. */
    fun a(): Int = fragmentType
}
