/*
 * Singleton that holds a private, mutable map from route enum to MicroService, with each route
 * name keying at most one service.
 */
package com.calverex.fitment.activator.ui.curtains.api

import com.calverex.fitment.activator.ui.curtains.ActivatorPlugRouterName
import com.calverex.smart.api.service.MicroService

/**
 *
 * 类名：MesosphereInnerOperator
 *
 */
object MesosphereInnerOperator {
    private var serviceMap:HashMap<ActivatorPlugRouterName,MicroService> =HashMap<ActivatorPlugRouterName,MicroService>()
}
