/*
 * Bundles a mini app's info, i18n resource, package, config and function-app resources into one
 * object; only the function-app resources can be read back, through getFunctionAppResources.
 */
package com.zenlanex.smart.gzlminiapp.core.resource

import com.zenlanex.smart.gzlminiapp.core.bean.GZLMiniAppConfig
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo
import com.zenlanex.smart.gzlminiapp.core.resource.task.FunctionAppResources

/**
 * 合并小程序资源
 */
class MiniAppResources constructor(
    private val miniAppInfo: MiniAppInfo,
    private val miniAppI18n: I18nResource,
    private val miniAppPackage: MiniAppPackage,
    private val miniAppConfig: GZLMiniAppConfig,
    private val functionAppResources: FunctionAppResources,
) {

    fun getFunctionAppResources(): FunctionAppResources {
        return functionAppResources
    }
}
