/*
 * Runs Matter discovery through the core kit's discovery activator and forwards each non-null
 * discovery to the scan callback. stopScan ends the discovery.
 */
package com.calverex.smart.activator.core.kit.scan.usecase

import com.calverex.sdk.matter.activator.IDynamicDiscoveryListener
import com.calverex.sdk.matter.activator.IMatterDiscoveryActivator
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.scan.base.AbsScanUseCase
import com.calverex.smart.activator.core.kit.utils.logDebug
import com.calverex.smart.activator.core.kit.utils.logError
import com.calverex.smart.sdk.bean.ThingMatterDiscovery

 @Suppress("DEPRECATION")
internal class MatterScanUseCase : AbsScanUseCase() {

    /**
     * When the kit yields no activator, startScan and stopScan both do nothing.
     */
    private val discoveryActivator: IMatterDiscoveryActivator? = ThingActivatorDeviceCoreKit.matterDiscoverInstance

    override fun startScan() {
        logDebug("matter startDiscovery")
        discoveryActivator?.startDiscovery(object : IDynamicDiscoveryListener {
            // An error only logs and stops discovery, and the scan callback is not told about it.
            override fun onError(errorCode: String?, errorMsg: String?) {
                logError("matter onError : $errorCode , $errorMsg")
                discoveryActivator?.stopDiscovery()
            }

            override fun onFound(discovery: ThingMatterDiscovery?) {
                logDebug("matter onFound + $discovery")
                // Null discoveries are skipped.
                discovery?.let {
                    getCallback().onFoundMatter(it)
                }
            }

        })
    }

    override fun stopScan() {
        discoveryActivator?.stopDiscovery()
    }

}
