package com.calverex.smart.sassactivator.accesscontrol.service

import com.calverex.smart.api.service.MicroService

/**
 * The service that shows what an activation brought in (the bind-success page and its results).
 */
abstract class ThingActivatorSuccessService : MicroService()
