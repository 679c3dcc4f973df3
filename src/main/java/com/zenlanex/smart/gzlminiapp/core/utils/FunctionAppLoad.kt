package com.zenlanex.smart.gzlminiapp.core.utils

import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.core.bean.GZLMiniAppConfig

/**
 * A function app is loaded at launch when its strategy is "preload", or when the launch opens one
 * of its functional pages.
 */
fun shouldLoadFunctionApp(app: MiniApp, path: String?, functionApp: GZLMiniAppConfig.FunctionalPage): Boolean {
    if (functionApp.strategy == "preload") return true
    val name = GZLFunctionalUtils.getFunctionName(path) ?: return false
    return name == functionApp.entryCode || name == functionApp.appId
}
