/*
 * Resolves and downloads everything a mini app needs before launch, then registers its function
 * apps and starts the app package. check builds the launch parameters and a graph of resource
 * tasks inside a TaskContainer. It returns WAITING, and the result reaches the caller later
 * through the callback. On success, onTasksSucceeded reads the aggregated resources, registers
 * each function page's resources on the app and loads some of them, then hands off to runCheck,
 * which launches the package. On abort or failure, a failed GZLCheckResult is reported instead.
 */
package com.zenlanex.smart.gzlminiapp.core.check

import com.alibaba.fastjson.JSON
import com.zenlanex.smart.gzlminiapp.arch.LooperTaskScheduler
import com.zenlanex.smart.gzlminiapp.arch.task.Task
import com.zenlanex.smart.gzlminiapp.arch.task.TaskContainer
import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback
import com.zenlanex.smart.gzlminiapp.core.api.utils.GZLLog
import com.zenlanex.smart.gzlminiapp.core.api.utils.Loggable
import com.zenlanex.smart.gzlminiapp.core.api.utils.Tag
import com.zenlanex.smart.gzlminiapp.core.app.FunctionLoader
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppPackage
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppFrameworkInfo
import com.zenlanex.smart.gzlminiapp.core.bean.MiniFunctionApp
import com.zenlanex.smart.gzlminiapp.core.error.MiniAppErrorDescription
import com.zenlanex.smart.gzlminiapp.core.error.MiniAppErrorDescriptor
import com.zenlanex.smart.gzlminiapp.core.framework.GZLFrameworkManager
import com.zenlanex.smart.gzlminiapp.core.i18n.GZLFunctionI18nManager
import com.zenlanex.smart.gzlminiapp.core.resource.MiniAppExtraInfo
import com.zenlanex.smart.gzlminiapp.core.resource.MiniAppLaunchParams
import com.zenlanex.smart.gzlminiapp.core.resource.MiniAppResources
import com.zenlanex.smart.gzlminiapp.core.resource.task.FunctionAppResourcesTask
import com.zenlanex.smart.gzlminiapp.core.resource.task.MiniAppConfigTask
import com.zenlanex.smart.gzlminiapp.core.resource.task.MiniAppI18nTask
import com.zenlanex.smart.gzlminiapp.core.resource.task.MiniAppInfoTask
import com.zenlanex.smart.gzlminiapp.core.resource.task.MiniAppPackageTask
import com.zenlanex.smart.gzlminiapp.core.resource.task.MiniAppResourcesTask
import com.zenlanex.smart.gzlminiapp.core.track.StartStepTrack
import com.zenlanex.smart.gzlminiapp.core.utils.GZLMiniAppUtil
import com.zenlanex.smart.gzlminiapp.core.utils.shouldLoadFunctionApp
import com.zenlanex.smart.gzlminiapp.smart_api.GZLWrapper
import com.zenlanex.smart.gzlminiapp.smart_api.adapter.LogType

class GZLFunctionalsPackageCheck2 :
    BaseEntranceCheck(),
    Loggable {

    private val logTag = Tag("GZLFunctionPackageCheck2")

    /**
     * Created on first use and kept for the life of this check object, so repeated runCheck calls
     * reuse the same package launcher.
     */
    private val gzlMiniAppPackage by lazy { GZLMiniAppPackage() }

    /**
     * Shared instance: onTasksSucceeded calls finish on it, and destroy tears it down for every
     * user of the singleton.
     */
    private val gzlExperienceCheck by lazy { GZLExperienceCheck.getInstance() }

    override fun check(
        builder: CheckBuilder,
        callback: IGZLResultCallback<GZLCheckResult<Any?>?>?
    ): CheckAction {
        val app = builder.app
        // With no app there is nothing to resolve, so the chain moves on without calling the
        // callback.
        if (app == null) {
            return CheckAction.TO_NEXT
        }
        // 根据启动模式创建extra信息，无则为null
        val deviceSupported = 3 == app.launchMode
        val extra = if (deviceSupported) {
            val deviceId = app.currentRoute
            val spaceGroupId = app.startTime
            when {
                // The device check runs first, so when both checks pass, a DeviceExtra wins over a
                // GroupExtra. requireNotNull throws if a null id passed the support check.
                GZLWrapper.isDeviceSupported(deviceId) -> {
                    MiniAppExtraInfo.DeviceExtra(requireNotNull(deviceId))
                }
                GZLWrapper.isDeviceReady(spaceGroupId) -> {
                    MiniAppExtraInfo.GroupExtra(requireNotNull(spaceGroupId))
                }
                else -> {
                    null
                }
            }
        } else {
            val entryCode = app.uniqueCode
            when {
                // Both a null and an empty entry code give no extra info.
                entryCode.isNullOrEmpty() -> {
                    null
                }
                else -> {
                    MiniAppExtraInfo.EntryCodeExtra(entryCode)
                }
            }
        }
        val params = MiniAppLaunchParams(
            miniAppId = builder.path(),
            channelId = builder.channelId,
            extraInfo = extra,
            pagePath = app.pagePath,
            experienceCode = builder.experienceCode,
        )

        // A fresh container and scheduler are created on each check call, so task state is never
        // shared between launches.
        val taskContainer = TaskContainer(LooperTaskScheduler())
        taskContainer.setup { val container = this
            val frameworkInfo: MiniAppFrameworkInfo? =
                app.frameworkInfo ?: GZLFrameworkManager.defaultFrameworkInfo()
            val jsFrameworkVersion = frameworkInfo?.jssdkVersion
            val productId = builder.productId
            // This value feeds the language input of both the i18n task and the function app
            // resources task.
            val language = GZLWrapper.getEnvVersion(GZLMiniAppUtil.appContext())

            // Values given with set are fixed at setup, while bind takes another task's output.
            // Every later task binds this task's output, so they all consume the resolved mini app
            // info.
            val miniAppInfoTask = container.createTask { MiniAppInfoTask(container) }.apply {
                launchParams.set(params)
                miniAppId.set(builder.path())
                this.jsFrameworkVersion.set(jsFrameworkVersion)
                this.productId.set(productId)
            }

            val miniAppI18nTask = container.createTask { MiniAppI18nTask(container) }.apply {
                launchParams.set(params)
                // The i18n task counts as preview when either the util reports preview or the
                // builder's versionType is 1.
                isPreview.set(
                    GZLMiniAppUtil.isPreview(builder.miniAppInfo) ||
                        1 == builder.miniAppInfo?.versionType
                )
                this.language.set(language)
                this.miniAppInfo.bind(miniAppInfoTask.output)
            }

            val miniAppPackageTask = container.createTask { MiniAppPackageTask(container) }.apply {
                launchParams.set(params)
                miniAppInfo.bind(miniAppInfoTask.output)
            }

            val miniAppConfigTask = container.createTask { MiniAppConfigTask(container) }.apply {
                miniApp.set(requireNotNull(builder.app))
                launchParams.set(params)
                miniAppInfo.bind(miniAppInfoTask.output)
                this.miniAppI18n.bind(miniAppI18nTask.output)
                this.miniAppPackage.bind(miniAppPackageTask.output)
            }

            // 下载FunctionApps
            val functionAppResourcesTask = container.createTask { FunctionAppResourcesTask(container) }.apply {
                launchParams.set(params)
                miniAppInfo.bind(miniAppInfoTask.output)
                miniAppConfig.bind(miniAppConfigTask.miniAppConfig)
                // A missing page path is passed as an empty string, because this input takes a
                // non-null value.
                this.pagePath.set(params.getPagePath() ?: "")
                this.jsFrameworkVersion.set(jsFrameworkVersion)
                this.productId.set(productId)
                this.language.set(language)
            }

            // This is the only MiniAppResourcesTask created, which is what the single lookup in
            // onTasksSucceeded relies on.
            container.createTask { MiniAppResourcesTask(container) }.apply {
                miniAppInfo.bind(miniAppInfoTask.output)
                miniAppI18n.bind(miniAppI18nTask.output)
                miniAppPackage.bind(miniAppPackageTask.output)
                miniAppConfig.bind(miniAppConfigTask.miniAppConfig)
                functionAppResources.bind(functionAppResourcesTask.output)
            }
        }

        taskContainer.execute(object : TaskContainer.ExecutionCallback {
            override fun onAborted() {
                callback?.onResult(
                    GZLCheckResult(false, "Tasks aborted")
                )
            }

            override fun onTasksSucceeded(tasks: List<Task<*>>) {
                val miniAppResource: MiniAppResources =
                    (tasks.single { it is MiniAppResourcesTask } as MiniAppResourcesTask).output.value
                val loader = FunctionLoader()
                val functionAppResources = miniAppResource.getFunctionAppResources()
                val functionAppResourceEntries = functionAppResources.artifacts
                // Artifacts are keyed by tag id. An entry is used only when its artifact is
                // non-null and the app config has a functional page with the same tag.
                for ((tagId, resourceArtifact) in functionAppResourceEntries) {
                    val functionApp = app.miniAppConfig?.functionalPages?.get(tagId)
                    if (resourceArtifact == null || functionApp == null) {
                        continue
                    }
                    val info = resourceArtifact.resourceInfo.miniAppInfo
                    val miniProgramId = info.miniProgramId
                    var entryCode = functionApp.entryCode
                    // The fallback to appId happens only when entryCode is null. An empty
                    // entryCode, such as "", is kept and then skipped by the check below.
                    if (entryCode == null) {
                        entryCode = functionApp.appId
                    }
                    if (entryCode.isNullOrEmpty()) {
                        GZLLog.debug("launch step", "FunctionApp entryCode and appId are both empty, skip this function app.")
                        continue
                    }
                    // 如果已存在则跳过
                    val existFunctionApp = app.findFunctionApp(entryCode)
                    if (existFunctionApp != null) {
                        continue
                    }
                    val i18n = resourceArtifact.i18n
                    val langData = JSON.toJSONString(i18n?.payload)
                    val miniFunctionApp = MiniFunctionApp(miniProgramId).apply {
                        miniFunctionInfo = info
                        specialVersion = info.versionCode
                        versionType = functionApp.versionType
                        strategy = functionApp.strategy
                        this.langData = langData
                        langDataObject = resourceArtifact.i18n?.payload
                    }
                    // The function app is registered before the load decision, so apps that are
                    // skipped for loading are still findable by entry code.
                    app.putFunctionApp(entryCode, miniFunctionApp)
                    val path = app.pagePath
                    if (shouldLoadFunctionApp(app, path, functionApp)) {
                        if (isLoggable(LogType.I)) {
                            this@GZLFunctionalsPackageCheck2.info("Start loading FunctionApp resource: functionKey=$entryCode, path=$path")
                        }
                        // A failure while saving i18n data is swallowed, so it never stops the
                        // package load below.
                        try {
                            GZLFunctionI18nManager.saveI18n(builder.app!!, miniProgramId, langData)
                        } catch (ignore: Exception) {
                        }
                        // Loading needs package info. Without it, only the registration and the
                        // i18n save take effect.
                        if (resourceArtifact.packageInfo != null) {
                            // 加载FunctionApp
                            loader.load(builder.app!!, entryCode)
                        }
                    } else {
                        if (isLoggable(LogType.I)) {
                            this@GZLFunctionalsPackageCheck2.info("Skip loading FunctionApp resource: functionKey=$entryCode, path=$path")
                        }
                    }
                }
                // runCheck runs only after every artifact is processed, and the experience check
                // is finished after runCheck returns.
                runCheck(builder, callback)
                gzlExperienceCheck.finish(builder.app)
            }

            override fun onTasksFailed(
                tasks: List<Task<*>>,
                failedTasks: List<Task<*>>
            ) {
                // 优先使用MiniAppErrorDescriptor类型的错误，否则取第一个非空错误
                val error = failedTasks.firstNotNullOfOrNull { task ->
                    task.error as? MiniAppErrorDescriptor
                } ?: failedTasks.firstNotNullOfOrNull { task ->
                    task.error
                }
                // The code is null unless the error is a descriptor. The message falls back from
                // the descriptor message, to the Throwable message, to "Tasks failed".
                val description: MiniAppErrorDescription? = (error as? MiniAppErrorDescriptor)?.description
                callback?.onResult(
                    GZLCheckResult(
                        false,
                        description?.code?.toString(),
                        description?.message ?: (error as? Throwable)?.message ?: "Tasks failed"
                    )
                )
            }
        })

        // The real result is delivered later by one of the execution callbacks.
        return CheckAction.WAITING
    }

    /**
     * Final launch step, called only from onTasksSucceeded after function apps are registered.
     */
    private fun runCheck(checkBuilder: CheckBuilder, callback: IGZLResultCallback<GZLCheckResult<Any?>?>?) {
        val app = checkBuilder.app
        // A missing or unloaded app reports success without launching, so the check chain does not
        // fail for an app that is already gone. The "== true" form treats a null isUnloaded as not
        // unloaded.
        if (app == null || app.isUnloaded == true) {
            callback?.onResult(GZLCheckResult(true))
            return
        }
        StartStepTrack.onStartStep(app)
        // The app's existing JS environment is released before the package launch starts.
        app?.jsEnvironment?.release(null)
        // The launcher receives the original callback, so it is the launcher that reports the
        // launch result.
        gzlMiniAppPackage.launch(app, callback)
    }

    /**
     * Besides the base cleanup, this also destroys the shared experience check, which affects
     * every holder of that instance.
     */
    override fun destroy() {
        super.destroy()
        gzlExperienceCheck.destroy()
    }

    /**
     * All logging methods delegate to logTag, so every message from this class carries the same
     * tag.
     */
    override fun verbose(message: String) {
        logTag.verbose(message)
    }

    override fun debug(message: String) {
        logTag.debug(message)
    }

    override fun info(message: String) {
        logTag.info(message)
    }

    override fun warn(message: String) {
        logTag.warn(message)
    }

    override fun notice(message: String) {
        logTag.notice(message)
    }

    override fun error(ex: Exception, message: String) {
        logTag.error(ex, message)
    }

    /**
     * The info calls above are guarded by this, so the message strings are built only when info
     * level is enabled.
     */
    override fun isLoggable(level: LogType): Boolean {
        return logTag.isLoggable(level)
    }
}
