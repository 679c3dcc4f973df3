package com.calverex.smart.activator.core.kit.listener

import com.calverex.smart.activator.core.kit.bean.ThingActivatorPauseStateBean

/**
 * Also told when a multi-mode activation pauses.
 */
interface IThingDeviceStatePauseActiveListener : IThingDeviceActiveListener {
    fun onActiveStatePause(stateBean: ThingActivatorPauseStateBean)
}
