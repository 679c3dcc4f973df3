package com.zenlanex.smart.gzlminiapp.smart_api.wrapper

import com.zenlanex.smart.gzlminiapp.smart_api.MiniAppConfigInjector

/**
 * Switches of the host's config center, read from its env config.
 */
interface ConfigCenterWrapper {

    fun getConfigFlag(configPath: String, key: String, defaultValue: Boolean): Boolean =
        MiniAppConfigInjector.config()?.envConfig?.get(configPath)?.get(key)?.toBoolean() ?: defaultValue
}
