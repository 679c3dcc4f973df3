package com.zenlanex.smart.gzlminiapp.smart_api

import com.zenlanex.smart.gzlminiapp.smart_api.wrapper.RouterWrapper

/**
 * What the host app gives the mini-app container through AbsMiniAppConfigInjectService: the
 * listener of the mini-app routes, whether it runs as a debug build, and its env config (config
 * path -> key -> value).
 */
class MiniAppConfig @JvmOverloads constructor(
    val routerListener: RouterWrapper.RouterListener? = null,
    val debuggable: Boolean = false,
    val envConfig: Map<String, Map<String, String>> = emptyMap(),
)
