package com.calverex.smart.panel.common.ai.utils

import com.calverex.smart.android.base.utils.PreferencesUtil

/** What the panel's floating AI agent remembers: where it was left, expanded or not, shown before or not. */
class AICacheUtils private constructor() {

    /** (x, y); (0, 0) when nothing was saved. */
    fun getPosition(): Pair<Float, Float> =
        Float.fromBits(PreferencesUtil.getInt(KEY_X, 0)) to Float.fromBits(PreferencesUtil.getInt(KEY_Y, 0))

    fun savePosition(x: Float, y: Float) {
        PreferencesUtil.set(KEY_X, x.toRawBits())
        PreferencesUtil.set(KEY_Y, y.toRawBits())
    }

    fun isExpanded() = PreferencesUtil.getBoolean(KEY_EXPANDED, false)

    fun setExpanded(expanded: Boolean) = PreferencesUtil.set(KEY_EXPANDED, expanded)

    fun isFirstShow() = !PreferencesUtil.getBoolean(KEY_SHOWN, false)

    fun markFirstShown() = PreferencesUtil.set(KEY_SHOWN, true)

    companion object {
        private const val KEY_X = "ai_agent_position_x"
        private const val KEY_Y = "ai_agent_position_y"
        private const val KEY_EXPANDED = "ai_agent_expanded"
        private const val KEY_SHOWN = "ai_agent_shown"

        val instance by lazy { AICacheUtils() }
    }
}
