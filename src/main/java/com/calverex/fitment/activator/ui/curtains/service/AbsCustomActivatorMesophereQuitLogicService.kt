/*
 * Base for quit services: joins MicroService with the ICustomActionLogic marker and
 * IMesosphereQuitPlugin, adding no members.
 */
package com.calverex.fitment.activator.ui.curtains.service

import com.calverex.fitment.activator.ui.curtains.api.IMesosphereQuitPlugin
import com.calverex.smart.api.service.MicroService

abstract class AbsCustomActivatorMesophereQuitLogicService : MicroService(), ICustomActionLogic ,IMesosphereQuitPlugin
