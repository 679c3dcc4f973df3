/*
 * Empty launch service: all of its behavior comes from
 * AbsCustomActivatorMesophereLaunchLogicService, exposed here as a ThingService.
 */
package com.calverex.fitment.activator.ui.curtains.launch

import com.calverex.fitment.activator.ui.curtains.service.AbsCustomActivatorMesophereLaunchLogicService
import com.calverex.smart.thingmodule_annotation.ThingService

@ThingService
class ActivatorMesophereLaunchLogServiceImpl : AbsCustomActivatorMesophereLaunchLogicService()
