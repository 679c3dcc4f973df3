/*
 * Singleton facade that, on first use, looks up the registered AbsHasNetFitmentService by its
 * interface name and forwards config-ex manager requests to it.
 */
package com.calverex.fitment.sdk.api.hasnet

import com.calverex.fitment.sdk.api.hasnet.manager.IConfigEx
import com.calverex.smart.api.service.MicroServiceManager

object HasNetFitmentManager : IHasNetFitmentManager {
    private val service: AbsHasNetFitmentService by lazy {
        MicroServiceManager.getInstance()
            .findServiceByInterface(AbsHasNetFitmentService::class.java.name) as AbsHasNetFitmentService
    }

    override fun getConfigExManager(): IConfigEx? {
        return service.getConfigExManager()
    }
}
