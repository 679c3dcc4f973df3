/*
 * Gives the curtain activation flow one app-wide entry point by forwarding each interface call to
 * a backing service. Config calls go to a FitmentActivatorCurtainsService built here. Interceptor,
 * Zigbee gateway-pick and device-guide calls go to services found by interface name through
 * MicroServiceManager. Each backing service is resolved lazily on first use and then reused. If a
 * lookup finds nothing, the matching calls do nothing and the getters fall back to null or false.
 * init and release both go through startActivator, so the active config lives in that single
 * service instance.
 */
package com.calverex.fitment.activator.curtains.api

import android.app.Activity
import android.content.Context
import com.calverex.fitment.activator.curtains.api.bean.FitmentActivatorConfig
import com.calverex.fitment.activator.curtains.api.bean.ShareGatewayTaskBean
import com.calverex.fitment.activator.curtains.api.core.IFitmentActivatorCurtains
import com.calverex.fitment.activator.curtains.api.core.IFitmentActivatorDeviceGuid
import com.calverex.fitment.activator.curtains.api.core.IFitmentDgInterceptorManager
import com.calverex.fitment.activator.curtains.api.core.IZigbeeSubActivatorGatewayLogicHolder
import com.calverex.fitment.activator.curtains.api.service.IFitmentActivatorDeviceGuidService
import com.calverex.fitment.activator.curtains.api.service.IFitmentDgInterceptorManagerService
import com.calverex.fitment.activator.curtains.api.service.IZigbeeSubActivatorGatewayLogicHolderService
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean
import com.calverex.smart.api.service.MicroServiceManager

object FitmentActivatorCurtainsManager : IFitmentActivatorCurtains, IFitmentDgInterceptorManager,
    IZigbeeSubActivatorGatewayLogicHolder, IFitmentActivatorDeviceGuid {

    /**
     * Built directly rather than looked up, so the config state stays in this one instance for the
     * life of the process.
     */
    private val mService: IFitmentActivatorCurtains? by lazy { FitmentActivatorCurtainsService() }
    /**
     * Looked up only once, so a service registered after the first access is not picked up.
     */
    private val interceptorService: IFitmentDgInterceptorManagerService? by lazy {
        MicroServiceManager.getInstance()
            .findServiceByInterface<IFitmentDgInterceptorManagerService>(
                IFitmentDgInterceptorManagerService::class.java.name
            )
    }
    private val zigbeeHolderService: IZigbeeSubActivatorGatewayLogicHolderService? by lazy {
        MicroServiceManager.getInstance()
            .findServiceByInterface<IZigbeeSubActivatorGatewayLogicHolderService>(
                IZigbeeSubActivatorGatewayLogicHolderService::class.java.name
            )
    }
    private val deviceGuidService: IFitmentActivatorDeviceGuidService? by lazy {
        MicroServiceManager.getInstance()
            .findServiceByInterface<IFitmentActivatorDeviceGuidService>(
                IFitmentActivatorDeviceGuidService::class.java.name
            )
    }


    /**
     * Returns the customHolder from the active config, not this object, even though this object
     * also implements the holder interface.
     */
    override fun getGatewayLogicHolder(): IZigbeeSubActivatorGatewayLogicHolder? {
        return mService?.getGatewayLogicHolder()
    }


    override fun isNeedEdit(): Boolean {
        return mService?.isNeedEdit() ?: false
    }

    override fun isJurisdictionMode(): Boolean {
        return mService?.isJurisdictionMode() ?: false
    }

    override fun getShareGatewayTask(): ShareGatewayTaskBean? {
        return mService?.getShareGatewayTask()
    }


    override fun getConfig(): FitmentActivatorConfig? {
        return mService?.getConfig()
    }

    override fun startActivator(context: Activity?, config: FitmentActivatorConfig) {
        mService?.startActivator(context, config)
    }

    override fun onInterceptorStop() {
        interceptorService?.onInterceptorStop()
    }

    override fun onInterceptorStart() {
        interceptorService?.onInterceptorStart()
    }


    override fun startDeviceGuid(
        context: Context,
        thirdBean: CategoryLevelThirdBean,
        gWid: String?
    ) {
        deviceGuidService?.startDeviceGuid(context, thirdBean, gWid)
    }

    override fun onGateWayPickLogic(
        context: Context?,
        levelThirdBean: CategoryLevelThirdBean?,
        cableGateway: CategoryLevelThirdBean?,
        wifiGateway: CategoryLevelThirdBean?,
        gwId: String?,
        isFinish: Boolean,
        shareGateway: ShareGatewayTaskBean?,
        customHolder: IZigbeeSubActivatorGatewayLogicHolder?
    ) {
        // All arguments are passed on unchanged. If no Zigbee holder service is registered, the
        // pick is skipped without notice.
        zigbeeHolderService?.onGateWayPickLogic(
            context,
            levelThirdBean,
            cableGateway,
            wifiGateway,
            gwId,
            isFinish,
            shareGateway,
            customHolder
        )
    }

    /**
     * Makes config the active one for the pages that follow; nothing is activated yet.
     */
    fun init(context: Activity?, config: FitmentActivatorConfig) {
        startActivator(context, config)
    }

    /**
     * Drops the active config, so the next pages start from the defaults.
     */
    fun release() {
        // A null context adds no lifecycle observer. After this call getConfig returns this
        // freshly built config, not null.
        startActivator(null, FitmentActivatorConfig.Builder().build())
    }

    /**
     * Jurisdiction mode: the device-group interceptor starts.
     */
    fun applyJurisdictionMode() {
        // Only the interceptor is started. isJurisdictionMode still reads the jurisdictionMode
        // flag from the active config.
        onInterceptorStart()
    }
}
