/*
 * Empty quit service: all of its behavior comes from AbsCustomActivatorMesophereQuitLogicService,
 * exposed here as a ThingService.
 */
package com.calverex.fitment.activator.ui.curtains.quit

import com.calverex.fitment.activator.ui.curtains.service.AbsCustomActivatorMesophereQuitLogicService
import com.calverex.smart.thingmodule_annotation.ThingService

@ThingService
class ActivatorMesophereQuitLogicServiceImpl : AbsCustomActivatorMesophereQuitLogicService()
