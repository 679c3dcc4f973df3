/*
 * Abstract base joining MicroService with the IFitmentDgInterceptorManager contract; it declares
 * no members itself.
 */
package com.calverex.fitment.activator.curtains.api.service

import com.calverex.fitment.activator.curtains.api.core.IFitmentDgInterceptorManager
import com.calverex.smart.api.service.MicroService

abstract class IFitmentDgInterceptorManagerService: MicroService(), IFitmentDgInterceptorManager
