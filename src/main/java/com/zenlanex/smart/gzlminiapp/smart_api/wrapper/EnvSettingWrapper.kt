package com.zenlanex.smart.gzlminiapp.smart_api.wrapper

import com.zenlanex.smart.gzlminiapp.smart_api.MiniAppConfigInjector

/**
 * The host's environment: whether it gave its config, debug build, env config values.
 */
interface EnvSettingWrapper {

    /** True when the host has injected its MiniAppConfig. */
    fun isEnvInitialized(): Boolean = MiniAppConfigInjector.config() != null

    val isDebuggable: Boolean
        get() = MiniAppConfigInjector.config()?.debuggable ?: false

    /** The language the mini-apps' texts are asked in: the app's locale's. */
    fun getEnvVersion(context: android.content.Context): String =
        context.resources.configuration.locales[0].language

    /** The language the mini-apps' texts are asked in for the system's language. */
    fun getLanguage(systemLanguage: String?): String = systemLanguage ?: "en"

    /** The value of key under configPath, or null when absent. */
    fun getEnvConfig(configPath: String, key: String): String? =
        MiniAppConfigInjector.config()?.envConfig?.get(configPath)?.get(key)
}
