/*
 * Base micro-service type that implementers extend to provide the expansion board detail contract.
 */
package com.calverex.fitment.expand.device.detail.api

import com.calverex.smart.api.service.MicroService

abstract class AbsFitmentExpandDeviceDetailService : MicroService(), IFitmentExpandDeviceDetail
