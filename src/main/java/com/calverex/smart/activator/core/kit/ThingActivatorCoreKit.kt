package com.calverex.smart.activator.core.kit

import com.calverex.smart.activator.core.kit.inter.IThingActivatirCommonBiz
import com.calverex.smart.activator.core.kit.network.ActivatorCommonBizNetwork

/**
 * The activator kit's entry for what the activation pages share.
 */
object ThingActivatorCoreKit {

    /** Categories, gateways, guides, tokens and product checks. */
    @JvmStatic
    fun getCommonBizOpt(): IThingActivatirCommonBiz = ActivatorCommonBizNetwork
}
