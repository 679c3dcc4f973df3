/*
 * Queues mini app pre-download requests and runs them on a dedicated handler thread, at most four
 * at a time, only while the network is idle. addRequests checks a gray rule and a lock file kept
 * by Protector, adds requests to pendingRequests and calls scheduleStart. The first schedule waits
 * 20 s (0 in debug) before firstStart; later ones post dispatchPending right away under
 * dispatchToken. dispatchPending polls requests, turns each into MiniAppLaunchParams and a
 * TaskContainer of five chained resource tasks, and the task callbacks post completeRequest back
 * to the handler, which records the request and dispatches again. runningRequests and
 * completedRequests are read and written only from handler messages, while pendingRequests is
 * guarded by its own monitor.
 */
package com.zenlanex.smart.gzlminiapp.core.predownload

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import androidx.annotation.AnyThread
import androidx.annotation.GuardedBy
import com.zenlanex.smart.gzlminiapp.arch.LooperTaskScheduler
import com.zenlanex.smart.gzlminiapp.arch.task.Task
import com.zenlanex.smart.gzlminiapp.arch.task.TaskContainer
import com.zenlanex.smart.gzlminiapp.core.api.utils.Loggable
import com.zenlanex.smart.gzlminiapp.core.api.utils.Tag
import com.zenlanex.smart.gzlminiapp.core.resource.MiniAppExtraInfo
import com.zenlanex.smart.gzlminiapp.core.resource.MiniAppLaunchParams
import com.zenlanex.smart.gzlminiapp.core.sandbox.GZLSandboxMiniApp
import com.zenlanex.smart.gzlminiapp.core.tangram.GZLMiniAppGrayRule
import com.zenlanex.smart.gzlminiapp.core.utils.GZLMiniAppUtil
import com.zenlanex.smart.gzlminiapp.core.utils.GZLPanelUtils
import com.zenlanex.smart.gzlminiapp.smart_api.GZLWrapper
import com.zenlanex.smart.gzlminiapp.smart_api.adapter.LogType
import com.zenlanex.smart.gzlminiapp.core.framework.GZLFrameworkManager
import com.zenlanex.smart.gzlminiapp.core.resource.task.FunctionAppResourcesTask
import com.zenlanex.smart.gzlminiapp.core.resource.task.MiniAppConfigTask
import com.zenlanex.smart.gzlminiapp.core.resource.task.MiniAppI18nTask
import com.zenlanex.smart.gzlminiapp.core.resource.task.MiniAppInfoTask
import com.zenlanex.smart.gzlminiapp.core.resource.task.MiniAppPackageTask
import com.calverex.smart.android.network.manager.ThingNetworkMonitor
import com.calverex.smart.android.network.manager.ThingNetworkStateObserver
import com.calverex.smart.android.network.manager.ThingSmartNetworkQuality
import java.io.File

/**
 * 预下载
 * - 管理请求
 * - 处理请求
 */
class MiniAppPreDownloader : Loggable {

    companion object{
    }

    /**
     * 日志标签
     */
    private val tag = Tag("MiniAppPreDownloader")

    /**
     * 准备要请求的内容
     */
    @GuardedBy("pendingRequests")
    private var pendingRequests = linkedSetOf<PreDownloadRequest>()

    /**
     * 准备接收的线程
     */
    private val handlerThread = lazy { HandlerThread("MiniAppPreDownloader").apply { start() } }
    /**
     * Created on first use, which also starts handlerThread through its lazy value.
     */
    private val handler by lazy { Handler(handlerThread.value.looper) }
    /**
     * Zero means no start was ever scheduled; it is set once and never reset, so only the first
     * scheduleStart call gets the start delay.
     */
    private var startAtMillis = 0L
    /**
     * True from the first schedule until firstStart has dispatched; requests added in between are
     * picked up by that first dispatch.
     */
    private var startScheduled = false
    /**
     * Token for dispatch messages, so a new trigger can replace a queued dispatch without removing
     * anything else.
     */
    private val dispatchToken = Any()

    /**
     * 已处理完毕的内容
     */
    @GuardedBy("handlerThread")
    private val completedRequests = linkedSetOf<PreDownloadRequest>()

    /**
     * 正在处理中的内容
     */
    @GuardedBy("handlerThread")
    private val runningRequests = linkedSetOf<PreDownloadRequest>()

    private val isDebug by lazy { GZLWrapper.isDebuggable }

    private val protector = lazy { Protector() }

    /**
     * Read once and cached: debug builds always pass, otherwise it passes only if the lock file
     * was absent at first read. addRequests reads this before ensureLockFile creates the file, so
     * later calls in the same process still pass, while a later process that finds the file is
     * refused.
     */
    private val canStart by lazy {
        isDebug || protector.value.isLockAbsent()
    }

    /**
     * 在处理线程上通知请求结束
     */
    @AnyThread
    private fun notifyFinished(request: PreDownloadRequest, success: Boolean) {
        // Completion can arrive on task threads, but completeRequest changes handler-owned sets,
        // so it is posted instead of called directly.
        handler.post {
            completeRequest(request, success)
        }
    }

    /**
     * 注册网络监听
     */
    init {
        // Registered at construction; only EXCELLENT, GOOD and MODERATE lead to scheduleStart.
        // Worse qualities are ignored and do not cancel running downloads.
        ThingNetworkMonitor.addObserver(object : ThingNetworkStateObserver {
            override fun onNetworkQualityChanged(
                newQuality: ThingSmartNetworkQuality,
                oldQuality: ThingSmartNetworkQuality
            ) {
                when (newQuality) {
                    ThingSmartNetworkQuality.EXCELLENT, ThingSmartNetworkQuality.GOOD, ThingSmartNetworkQuality.MODERATE -> {
                        if (isLoggable(LogType.D)) {
                            verbose("Network quality changed: $newQuality")
                        }
                        scheduleStart()
                    }

                    else -> {}
                }
            }
        })
    }

    @AnyThread
    private fun scheduleStart() {
        // Serializes calls from the network observer and from addRequests so only one first start
        // is posted.
        synchronized(this) {
            if (startAtMillis == 0L) {
                // Example: first call at elapsedRealtime 100000 in a release build sets
                // startAtMillis to 120000 and runs firstStart 20000 ms later.
                val delay = if (isDebug) 0L else 20_000L
                startAtMillis = SystemClock.elapsedRealtime() + delay
                startScheduled = true
                if (isLoggable(LogType.D)) {
                    verbose("Pre-download will start $delay ms later")
                }
                // A null token clears every queued message on this handler before the first start
                // is posted.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    firstStart()
                }, delay)
            } else if (startScheduled) {
                // 已经有第一次启动任务了，之前准备的任务会在第一次执行
                return
            } else {
                // Drops any dispatch still queued so repeated triggers collapse into one, then
                // posts a new one to run as soon as the looper is free.
                handler.removeCallbacksAndMessages(dispatchToken)
                handler.postAtTime({
                    dispatchPending()
                }, dispatchToken, SystemClock.uptimeMillis())
            }
        }
    }

    private fun firstStart() {
        if (isLoggable(LogType.D)) {
            verbose("Pre-download first start")
        }
        dispatchPending()
        // Cleared only after the first dispatch, so later scheduleStart calls post their own
        // dispatch instead of returning early.
        startScheduled = false
    }

    /**
     * Removes and returns the oldest request in insertion order, or null when the set is empty;
     * the lock is held only for the removal.
     */
    private fun pollPendingRequest(): PreDownloadRequest? {
        synchronized(pendingRequests) {
            val iterator = pendingRequests.iterator()
            if (iterator.hasNext()) {
                val element = iterator.next()
                iterator.remove()
                return element
            }
        }
        return null
    }

    /**
     * Builds the task graph: the info task output feeds the i18n, package, config and resource
     * tasks, the config task also takes the i18n and package outputs, and the resource task takes
     * the config output.
     */
    private fun createTaskContainer(launchParams: MiniAppLaunchParams): TaskContainer {
        return TaskContainer(LooperTaskScheduler()).apply {
            setup { val container = this
                // May be null when no framework info is available; the null is passed to both
                // tasks that take it.
                val jssdkVersion = GZLFrameworkManager.getFrameworkInfo()?.jssdkVersion
                val productExtra =
                    launchParams.getExtraInfo() as? MiniAppExtraInfo.DeviceExtra
                val deviceId = productExtra?.deviceId
                val groupId = (launchParams.getExtraInfo() as? MiniAppExtraInfo.GroupExtra)?.groupId
                // Each request's extra info is a single type, so at most one of deviceId and
                // groupId is non-null here.
                val deviceInfo = GZLWrapper.getDeviceInfo(deviceId, groupId)
                val language = GZLWrapper.getLanguage(GZLMiniAppUtil.getSystemLanguage())
                val miniAppInfoTask =
                    container.createTask { MiniAppInfoTask(container) }.apply {
                        this.launchParams.setValue(launchParams)
                        miniAppId.setValue(launchParams.getMiniAppId())
                        entryCode.setValue(launchParams.getEntryCode())
                        jsFrameworkVersion.setValue(jssdkVersion)
                        productId.setValue(deviceInfo)
                    }
                val miniAppI18nTask =
                    container.createTask { MiniAppI18nTask(container) }.apply {
                        this.launchParams.setValue(launchParams)
                        isPreview.setValue(false)
                        this.language.setValue(language)
                        miniAppInfo.bind(miniAppInfoTask.output)
                    }
                val miniAppPackageTask =
                    container.createTask { MiniAppPackageTask(container) }.apply {
                        this.launchParams.setValue(launchParams)
                        miniAppInfo.bind(miniAppInfoTask.output)
                    }
                val miniAppConfigTask =
                    container.createTask { MiniAppConfigTask(container) }.apply {
                        miniApp.setValue(null)
                        this.launchParams.setValue(launchParams)
                        miniAppInfo.bind(miniAppInfoTask.output)
                        miniAppI18n.bind(miniAppI18nTask.output)
                        miniAppPackage.bind(miniAppPackageTask.output)
                    }
                container.createTask { FunctionAppResourcesTask(container) }.apply {
                    this.launchParams.setValue(launchParams)
                    miniAppInfo.bind(miniAppInfoTask.output)
                    miniAppConfig.bind(miniAppConfigTask.output)
                    // A missing page path is passed as an empty string.
                    pagePath.setValue(launchParams.getPagePath() ?: "")
                    jsFrameworkVersion.setValue(jssdkVersion)
                    productId.setValue(deviceInfo)
                    this.language.setValue(language)
                }
            }
        }
    }

    /**
     * Maps a request to launch params and starts its tasks. Every path ends in one notifyFinished
     * call, either right away for routes that cannot be resolved or from one of the three
     * execution callbacks.
     */
    @GuardedBy("handlerThread")
    private fun startDownload(request: PreDownloadRequest) {
        if (isLoggable(LogType.D)) {
            verbose("--- Download start: request=$request")
        }
        val launchParams = when (request) {
            is PreDownloadRequest.PreDownloadMiniAppId -> {
                if (isLoggable(LogType.D)) {
                    verbose("Starting pre-download for MiniAppId: ${request.miniAppId}")
                }
                buildLaunchParams(
                    miniAppId = request.miniAppId,
                    deviceId = request.deviceId,
                    groupId = request.groupId,
                    entryCode = null
                )
            }

            is PreDownloadRequest.PreDownloadEntryCode -> {
                if (isLoggable(LogType.D)) {
                    verbose("Starting pre-download for EntryCode: ${request.entryCode}")
                }
                buildLaunchParams(
                    miniAppId = null,
                    entryCode = request.entryCode,
                    deviceId = request.deviceId,
                    groupId = request.groupId
                )
            }

            is PreDownloadRequest.PreDownloadRoute -> {
                if (isLoggable(LogType.D)) {
                    verbose("Starting pre-download for URL: ${request.url}")
                }
                // The route's "url" query parameter holds an inner URL whose parameters are read
                // into the bundle; "uniqueCode" is used as the entry code.
                val url = Uri.parse(request.url)
                val resultBundle = Bundle()
                val fullUrl = url.getQueryParameter("url")
                if (!fullUrl.isNullOrEmpty()) {
                    GZLMiniAppUtil.parseUrlToBundle(fullUrl, resultBundle)
                }
                val miniAppId = resultBundle.getString("miniAppId")
                val entryCode = resultBundle.getString("uniqueCode")
                if (miniAppId.isNullOrEmpty() && entryCode.isNullOrEmpty()) {
                    if (isLoggable(LogType.W)) {
                        notice("Invalid URL, missing miniAppId or entryCode: ${request.url}")
                    }
                    // Reported as finished without tasks. dispatchPending still adds the request
                    // to runningRequests after this returns, and the posted completion removes it
                    // later on the same thread.
                    notifyFinished(request, true)
                    return
                }
                // Routes without panel parameters are built with no device or group.
                if (!GZLPanelUtils.isPanelParams(resultBundle)) {
                    buildLaunchParams(
                        miniAppId = miniAppId,
                        entryCode = entryCode,
                        deviceId = null,
                        groupId = null
                    )
                } else {
                    val deviceId = resultBundle.getString("deviceId")
                    if (GZLWrapper.isDeviceSupported(deviceId)) {
                        buildLaunchParams(
                            miniAppId = miniAppId,
                            entryCode = entryCode,
                            deviceId = deviceId,
                            groupId = null
                        )
                    } else {
                        // The group id may be stored as a string or a long; the string is parsed
                        // first, and Bundle.getLong returns 0 when the key is absent.
                        val groupIdLong =
                            resultBundle.getString("groupId")?.toLongOrNull()
                                ?: resultBundle.getLong("groupId")
                        if (GZLWrapper.isDeviceReady(groupIdLong)) {
                            buildLaunchParams(
                                miniAppId = miniAppId,
                                entryCode = entryCode,
                                deviceId = null,
                                groupId = groupIdLong
                            )
                        } else {
                            if (isLoggable(LogType.W)) {
                                notice("Device or group not found: ${request.url}")
                            }
                            null
                        }
                    }
                }
            }
        }
        // Null comes only from a panel route whose device and group are both rejected.
        if (launchParams == null) {
            notifyFinished(request, true)
            return
        }
        val tasks = createTaskContainer(launchParams)
        // Task failure and abort both report false, but completeRequest treats every outcome the
        // same apart from the log line.
        tasks.execute(object : TaskContainer.ExecutionCallback {
            override fun onTasksSucceeded(tasks: List<Task<*>>) {
                notifyFinished(request, true)
            }

            override fun onTasksFailed(
                tasks: List<Task<*>>,
                failedTasks: List<Task<*>>
            ) {
                notifyFinished(request, false)
            }

            override fun onAborted() {
                notifyFinished(request, false)
            }
        })
    }

    private fun buildLaunchParams(
        miniAppId: String?,
        entryCode: String?,
        deviceId: String?,
        groupId: Long?
    ): MiniAppLaunchParams {
        // The first matching branch wins: a supported device, then a ready group, then a non-empty
        // entry code. Example: deviceId "d" unsupported and groupId 5 ready gives GroupExtra(5).
        // The entry code stays set on the params even when a device or group extra is chosen.
        val extraInfo = when {
            deviceId != null && GZLWrapper.isDeviceSupported(deviceId) -> {
                MiniAppExtraInfo.DeviceExtra(deviceId)
            }

            groupId != null && GZLWrapper.isDeviceReady(groupId) -> {
                MiniAppExtraInfo.GroupExtra(groupId)
            }

            !entryCode.isNullOrEmpty() -> {
                MiniAppExtraInfo.EntryCodeExtra(entryCode)
            }

            else -> null
        }
        return MiniAppLaunchParams(
            miniAppId = miniAppId,
            extraInfo = extraInfo,
            entryCode = entryCode
        )
    }

    @GuardedBy("handlerThread")
    private fun completeRequest(
        request: PreDownloadRequest,
        success: Boolean
    ) {
        if (isLoggable(LogType.D)) {
            verbose("--- Download end: request=$request, success=$success")
        }
        // Never cleared, so a request equal to one that has finished, whether it succeeded or
        // failed, is skipped by every later dispatch.
        completedRequests.add(request)
        runningRequests.remove(request)
        dispatchPending()
    }

    /**
     * 从待处理请求中取出请求开始下载，最多同时处理 4 个
     */
    @GuardedBy("handlerThread")
    private fun dispatchPending() {
        // Returns without rescheduling; the next network quality change, added request or
        // completion dispatches again.
        if (!ThingNetworkMonitor.isNetworkIdle()) {
            if (isLoggable(LogType.D)) {
                verbose("Network is busy or not available, skip pre-downloading")
            }
            return
        }
        // Example: with 3 running, remain is 1 and only one new request is started.
        var remain = 4 - runningRequests.size
        if (remain <= 0) {
            if (isLoggable(LogType.D)) {
                verbose("No more pending request, stop")
            }
            return
        }
        if (isLoggable(LogType.D)) {
            verbose(">>> Scheduling requests, pending=${pendingRequests.size}, running=${runningRequests.size}")
        }
        var request = pollPendingRequest()
        // After a start, request is not polled again; the next pass finds it in runningRequests
        // and polls the next one. So the loop stops with no request polled and then dropped.
        while (request != null && remain > 0) {
            if (completedRequests.contains(request) || runningRequests.contains(request)) {
                request = pollPendingRequest()
                continue
            }
            // Any completion that startDownload posts runs later on this thread, so the add below
            // always happens first.
            startDownload(request)
            runningRequests.add(request)
            remain -= 1
        }
        if (isLoggable(LogType.D)) {
            verbose(">>> Scheduled requests, pending=${pendingRequests.size}, running=${runningRequests.size}")
        }
    }

    override fun verbose(message: String) {
        tag.verbose(message)
    }

    override fun debug(message: String) {
        tag.debug(message)
    }

    override fun info(message: String) {
        tag.info(message)
    }

    override fun warn(message: String) {
        tag.warn(message)
    }

    override fun notice(message: String) {
        tag.notice(message)
    }

    override fun error(ex: Exception, message: String) {
        tag.error(ex, message)
    }

    override fun isLoggable(level: LogType): Boolean {
        return tag.isLoggable(level)
    }

    /**
     * May be called from any thread. The lock file is created before requests are queued, and if
     * it cannot be created nothing is queued.
     */
    fun addRequests(requests: List<PreDownloadRequest>) {
        if (!GZLMiniAppGrayRule.isPreDownloadGray()) {
            if (isLoggable(LogType.I)) {
                info("Pre-download is disabled, skip")
            }
            return
        }
        if (!canStart) {
            if (isLoggable(LogType.I)) {
                info("Protect don't allow to start pre-download: already started before")
            }
            return
        }
        if (!protector.value.ensureLockFile()) {
            if (isLoggable(LogType.W)) {
                notice("Protect don't allow to start pre-download: notify start failed")
            }
            return
        }
        if (isLoggable(LogType.D)) {
            verbose("+++ Add requests: ${requests.joinToString()}")
        }
        synchronized(pendingRequests) {
            // Requests equal to ones already pending collapse into one entry.
            pendingRequests.addAll(requests)
        }
        scheduleStart()
    }

    /**
     * 预下载请求
     */
    sealed interface PreDownloadRequest {
        /**
         * Data class equality covers every field, so the same id with a different device or group
         * is a separate request.
         */
        data class PreDownloadMiniAppId(
            val miniAppId: String,
            val deviceId: String?,
            val groupId: Long?
        ) : PreDownloadRequest

        data class PreDownloadEntryCode(
            val entryCode: String,
            val deviceId: String?,
            val groupId: Long?
        ) : PreDownloadRequest

        data class PreDownloadRoute(
            val url: String
        ) : PreDownloadRequest
    }

    /**
     * Keeps a lock file under the sandbox root path; nothing here deletes it, so once created it
     * stays until removed by other means.
     */
    private class Protector : Loggable {

        companion object {
        }

        private val tag = Tag("PreDownloadProtector")

        private val lockFile = lazy { resolveLockFile() }

        /**
         * Resolved lazily on first access, so the sandbox root path is read only then.
         */
        private fun resolveLockFile(): File {
            val path = GZLSandboxMiniApp.getInstance().getRootPath()
            return File(path, "pre_download.lock")
        }

        fun isLockAbsent(): Boolean {
            return !lockFile.value.exists()
        }

        override fun verbose(message: String) {
            tag.verbose(message)
        }

        override fun debug(message: String) {
            tag.debug(message)
        }

        override fun info(message: String) {
            tag.info(message)
        }

        override fun warn(message: String) {
            tag.warn(message)
        }

        override fun notice(message: String) {
            tag.notice(message)
        }

        override fun error(ex: Exception, message: String) {
            tag.error(ex, message)
        }

        override fun isLoggable(level: LogType): Boolean {
            return tag.isLoggable(level)
        }

        fun ensureLockFile(): Boolean {
            try {
                // The result of createNewFile is ignored; the exists check after the block decides
                // success, so a file created by another caller in between still counts.
                if (!lockFile.value.exists()) {
                    lockFile.value.createNewFile()
                }
            } catch (e: Exception) {
                // Any exception from the check or the creation makes the method return false, and
                // addRequests then queues nothing.
                if (isLoggable(LogType.W)) {
                    notice("Failed to create lock file: ${lockFile.value.absolutePath}")
                }
                return false
            }
            return lockFile.value.exists()
        }

    }

}
