package com.calverex.fitment.activator.curtains.api.core

/**
 * Start fires when a Device Guide interception begins, and stop fires once it has finished.
 */
interface IFitmentDgInterceptorManager {

    /**
     * Device Guide starts interception execution
     */
    fun onInterceptorStart()

    /**
     * The Device Guide Interception is finished.
     */
    fun onInterceptorStop()
}
