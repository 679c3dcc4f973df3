/*
 * Holds the curtain activation config that the manager's getters read from. startActivator
 * replaces the stored config and, for an AppCompatActivity, attaches a ConfigLifecycleObserver to
 * that activity's lifecycle.
 */
package com.calverex.fitment.activator.curtains.api

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.calverex.fitment.activator.curtains.api.bean.FitmentActivatorConfig
import com.calverex.fitment.activator.curtains.api.bean.ShareGatewayTaskBean
import com.calverex.fitment.activator.curtains.api.core.IFitmentActivatorCurtains
import com.calverex.fitment.activator.curtains.api.core.IZigbeeSubActivatorGatewayLogicHolder
import com.calverex.fitment.activator.curtains.api.life.ConfigLifecycleObserver

class FitmentActivatorCurtainsService : IFitmentActivatorCurtains {
    /**
     * Null until the first startActivator call, so until then the getters return null or false.
     */
    private var fitmentConfig: FitmentActivatorConfig? = null

    override fun getConfig(): FitmentActivatorConfig? {
        return fitmentConfig
    }

    override fun startActivator(context: Activity?, config: FitmentActivatorConfig) {
        fitmentConfig = config
        // Other Activity types and null only replace the config. Each call on an AppCompatActivity
        // adds another observer.
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(
               ConfigLifecycleObserver(config, context)
            )
        }
    }

    override fun getGatewayLogicHolder(): IZigbeeSubActivatorGatewayLogicHolder? {
        return fitmentConfig?.customHolder
    }

    override fun isNeedEdit(): Boolean {

        // True only when a shareGateway task exists and its isShareGateway flag is set.
        return fitmentConfig?.shareGateway?.isShareGateway ?: false
    }

    override fun isJurisdictionMode(): Boolean {
        return fitmentConfig?.jurisdictionMode ?: false
    }

    override fun getShareGatewayTask(): ShareGatewayTaskBean? {
        return fitmentConfig?.shareGateway
    }

}
