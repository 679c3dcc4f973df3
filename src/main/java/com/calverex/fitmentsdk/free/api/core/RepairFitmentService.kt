/*
 * Base type that the runtime service lookup resolves for RepairFitmentManager.
 */
package com.calverex.fitmentsdk.free.api.core

import com.calverex.smart.api.service.MicroService

abstract class RepairFitmentService : MicroService(), IRepairFitmentManager
