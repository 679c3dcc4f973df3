/*
 * Abstract base joining MicroService with the IFitmentActivatorDeviceGuid contract; it declares no
 * members itself.
 */
package com.calverex.fitment.activator.curtains.api.service

import com.calverex.fitment.activator.curtains.api.core.IFitmentActivatorDeviceGuid
import com.calverex.smart.api.service.MicroService

abstract class IFitmentActivatorDeviceGuidService() : MicroService(), IFitmentActivatorDeviceGuid
