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
    fun isJurisdictionMode(): Boolean

    /**
     * It should be true in the edit scene, otherwise it should be false.
     */
    fun isNeedEdit(): Boolean

    /**
     * Get the configuration class
     */
    fun getConfig(): FitmentActivatorConfig?


    /**
     * Take the gateway logical processor
     */
    fun getGatewayLogicHolder(): IZigbeeSubActivatorGatewayLogicHolder?

    /**
     * Start the Fitment active sub-device.
     * @param context
     * @param config
     */
    fun startActivator(context: Activity?, config: FitmentActivatorConfig)


    /**
     * Gateway information shared by Fitment
     */
    fun getShareGatewayTask(): ShareGatewayTaskBean?
}
