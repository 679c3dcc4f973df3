/*
 * Abstract MicroService that also takes on both plugin interfaces and adds no members.
 */
package com.calverex.fitment.activator.ui.curtains.api

import com.calverex.smart.api.service.MicroService

abstract class AbsMesosphereLaunchAndQuitPlugin : MicroService(),
    IMesosphereLaunchPlugin, IMesosphereQuitPlugin
