/*
 * Reads the five inputs (info, texts, package, config and function apps) and succeeds with them
 * joined in one MiniAppResources.
 */
package com.zenlanex.smart.gzlminiapp.core.resource.task

import com.zenlanex.smart.gzlminiapp.arch.task.Task
import com.zenlanex.smart.gzlminiapp.arch.task.TaskContainer
import com.zenlanex.smart.gzlminiapp.core.bean.GZLMiniAppConfig
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo
import com.zenlanex.smart.gzlminiapp.core.resource.I18nResource
import com.zenlanex.smart.gzlminiapp.core.resource.MiniAppPackage
import com.zenlanex.smart.gzlminiapp.core.resource.MiniAppResources

/** Puts the launch's resources together. */
class MiniAppResourcesTask(container: TaskContainer) : Task<MiniAppResources>(container) {

    val miniAppInfo by input<MiniAppInfo>()
    val miniAppI18n by input<I18nResource>()
    /**
     * The input is declared nullable, matching the package task's output type, but it is required
     * here.
     */
    val miniAppPackage by input<MiniAppPackage?>()
    val miniAppConfig by input<GZLMiniAppConfig>()
    val functionAppResources by input<FunctionAppResources>()

    override fun run() {
        // A null package throws from requireNotNull before succeed is called.
        succeed(
            MiniAppResources(
                miniAppInfo.getOrThrow(), miniAppI18n.getOrThrow(), requireNotNull(miniAppPackage.getOrThrow()),
                miniAppConfig.getOrThrow(), functionAppResources.getOrThrow()
            )
        )
    }
}
