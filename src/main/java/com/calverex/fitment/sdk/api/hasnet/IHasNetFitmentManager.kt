/*
 * Contract for obtaining the config-ex manager, which may be null.
 */
package com.calverex.fitment.sdk.api.hasnet

import com.calverex.fitment.sdk.api.hasnet.manager.IConfigEx

interface IHasNetFitmentManager {
    /**
     * 配网相关外交接口
     */
    fun getConfigExManager(): IConfigEx?
}
