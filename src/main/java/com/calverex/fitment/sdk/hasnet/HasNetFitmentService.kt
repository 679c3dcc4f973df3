/*
 * Supplies the config-ex manager for the abstract fitment service; each call returns
 * ConfigExManager.getInstance(), which builds a new manager rather than reusing one.
 */
package com.calverex.fitment.sdk.hasnet

import com.calverex.fitment.sdk.api.hasnet.AbsHasNetFitmentService
import com.calverex.fitment.sdk.api.hasnet.manager.IConfigEx
import com.calverex.fitment.sdk.hasnet.manager.configex.ConfigExManager
import com.calverex.smart.thingmodule_annotation.ThingService

@ThingService
class HasNetFitmentService : AbsHasNetFitmentService() {
    override fun getConfigExManager(): IConfigEx {
        return ConfigExManager.getInstance()
    }
}
