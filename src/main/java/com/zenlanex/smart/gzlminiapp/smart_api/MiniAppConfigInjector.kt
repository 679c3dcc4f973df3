package com.zenlanex.smart.gzlminiapp.smart_api

import com.calverex.smart.api.service.MicroServiceManager

/**
 * Reads the host's MiniAppConfig from the AbsMiniAppConfigInjectService of the service registry;
 * null when no host service is registered.
 */
internal object MiniAppConfigInjector {

    fun config(): MiniAppConfig? =
        MicroServiceManager.getInstance()
            .findServiceByInterface<AbsMiniAppConfigInjectService>(AbsMiniAppConfigInjectService::class.java.name)
            ?.getMiniAppConfig()
}
