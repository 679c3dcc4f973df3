package com.calverex.fitment.activator.curtains.api.core

import android.app.Activity
import com.calverex.fitment.activator.curtains.api.bean.FitmentActivatorConfig
import com.calverex.fitment.activator.curtains.api.bean.ShareGatewayTaskBean

/**
 * @description Expand ZigBee sub-device Active Service:
 */
interface IFitmentActivatorCurtains {
    /**
     * Whether jurisdiction mode is enabled
     */
    val isJurisdictionMode: Boolean

    /**
     * It should be true in the edit scene, otherwise it should be false.
     */
    val isNeedEdit: Boolean

    /**
     * Get the configuration class
     */
    val config: FitmentActivatorConfig?


    /**
     * Take the gateway logical processor
     */
    val gatewayLogicHolder: IZigbeeSubActivatorGatewayLogicHolder?

    /**
     * Start the Fitment active sub-device.
     * @param context
     * @param config
     */
    fun startActivator(context: Activity?, config: FitmentActivatorConfig)


    /**
     * Gateway information shared by Fitment
     */
    val shareGatewayTask: ShareGatewayTaskBean?
}
