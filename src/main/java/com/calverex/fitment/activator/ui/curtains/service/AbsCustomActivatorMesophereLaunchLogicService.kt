/*
 * Base for launch services: joins MicroService with the ICustomActionLogic marker and
 * IMesosphereLaunchPlugin, adding no members.
 */
package com.calverex.fitment.activator.ui.curtains.service

import com.calverex.fitment.activator.ui.curtains.api.IMesosphereLaunchPlugin
import com.calverex.smart.api.service.MicroService

abstract class AbsCustomActivatorMesophereLaunchLogicService : MicroService(), ICustomActionLogic ,IMesosphereLaunchPlugin
