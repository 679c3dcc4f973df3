/*
 * Produces the mini app's parsed configuration as this task's output. When a MiniApp is supplied,
 * the task records the language file path in its launch extras and unpacks the i18n data into the
 * panel or the mini app i18n store, depending on whether the resource carries an id. It then
 * starts the app's metadata from the info and reports the app's own config. Without a MiniApp, it
 * reads app-config.json from the latest app path and fails with a TaskException when no path or no
 * parsable config comes back.
 */
package com.zenlanex.smart.gzlminiapp.core.resource.task

import com.zenlanex.smart.gzlminiapp.arch.task.Task
import com.zenlanex.smart.gzlminiapp.arch.task.TaskContainer
import com.zenlanex.smart.gzlminiapp.arch.task.TaskException
import com.zenlanex.smart.gzlminiapp.core.api.utils.Loggable
import com.zenlanex.smart.gzlminiapp.core.api.utils.Tag
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppPackage
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.core.bean.GZLMiniAppConfig
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo
import com.zenlanex.smart.gzlminiapp.core.config.GZLMiniAppConfigManager
import com.zenlanex.smart.gzlminiapp.core.i18n.GZLMiniAppI18n
import com.zenlanex.smart.gzlminiapp.core.i18n.GZLPanelI18n
import com.zenlanex.smart.gzlminiapp.core.resource.I18nResource
import com.zenlanex.smart.gzlminiapp.core.resource.MiniAppLaunchParams
import com.zenlanex.smart.gzlminiapp.core.resource.MiniAppPackage
import com.zenlanex.smart.gzlminiapp.smart_api.adapter.LogType

import java.io.File

class MiniAppConfigTask(container: TaskContainer) : Task<GZLMiniAppConfig>(container),
    Loggable  by Tag("MiniAppConfigTask") {

    val miniApp by input<MiniApp?>()
    val launchParams by input<MiniAppLaunchParams>()
    val miniAppInfo by input<MiniAppInfo>()
    val miniAppI18n by input<I18nResource>()
    val miniAppPackage by input<MiniAppPackage?>()

    val miniAppConfig by output<GZLMiniAppConfig>()

    override fun run() {
        // The MiniApp input is optional, and a null value selects the branch that reads the config
        // from the app path.
        val miniApp = this.miniApp.getOrNull()
        val launchParams = this.launchParams.getOrThrow()
        val info = miniAppInfo.getOrThrow()

        val i18nResource = miniAppI18n.getOrThrow()
        if (miniApp != null) {
            // When launchExtras is null, the language file path is not recorded anywhere.
            miniApp.launchExtras?.putString(
                "langFilePath", i18nResource.path
            )
            // A panel resource carries its device or group id; otherwise it is a mini app resource
            if (i18nResource.type != null) {
                GZLPanelI18n.extractPackage(i18nResource.data, info.miniProgramId, i18nResource.type)
            } else {
                // For mini app resources, the extra value from the launch params is passed in
                // place of the panel id.
                GZLMiniAppI18n.extractPackage(i18nResource.data, info.miniProgramId, launchParams.getExtraInfo()?.getExtraValue())
            }
            miniApp.startMeta(info)
            val config = miniApp.miniAppConfig
            succeed(config)
        } else {
            val appPath = GZLMiniAppPackage.getLatestAppPath(info)
            // A null path from getLatestAppPath leaves config null, so the failure branch below
            // handles both a missing path and a failed parse.
            val config = appPath?.let {
                GZLMiniAppConfigManager.parseConfigFromAssets(
                    "${appPath}${File.separator}app-config.json",
                    info
                )
            }
            if (config != null) {
                succeed(config)
            } else {
                // The message is written only when error-level logging is enabled, even though it
                // goes through debug.
                if (isLoggable(LogType.E)) {
                    debug("MiniApp config file parse failed: $appPath")
                }
                fail(TaskException("MiniApp config file parse failed"))
            }
        }
    }

}
