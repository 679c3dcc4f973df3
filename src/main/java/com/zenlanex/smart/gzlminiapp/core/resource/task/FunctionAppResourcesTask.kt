/*
 * Collects the function app of each functional page in the mini-app config and succeeds with a map
 * from page tag to artifact. run starts one info fetch per page, and each info that arrives leads
 * fetchParts to fetch the texts and then the package. Each outcome ends in the local done, which
 * files the tag under artifacts or failed and counts pending down. The call that brings the count
 * to zero merges both into the result. A page that fails does not fail the task; its tag maps to
 * null.
 */
package com.zenlanex.smart.gzlminiapp.core.resource.task

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zenlanex.smart.gzlminiapp.arch.task.Task
import com.zenlanex.smart.gzlminiapp.arch.task.TaskContainer
import com.zenlanex.smart.gzlminiapp.core.bean.GZLMiniAppConfig
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo
import com.zenlanex.smart.gzlminiapp.core.resource.MiniAppLaunchParams
import com.zenlanex.smart.gzlminiapp.core.resource.manage.Callback
import com.zenlanex.smart.gzlminiapp.core.resource.manage.MiniAppI18nArtifact
import com.zenlanex.smart.gzlminiapp.core.resource.manage.MiniAppI18nArtifactKey
import com.zenlanex.smart.gzlminiapp.core.resource.manage.MiniAppInfoArtifact
import com.zenlanex.smart.gzlminiapp.core.resource.manage.MiniAppInfoKey
import com.zenlanex.smart.gzlminiapp.core.resource.manage.MiniAppPackageArtifact
import com.zenlanex.smart.gzlminiapp.core.resource.manage.MiniAppPackageKey
import com.zenlanex.smart.gzlminiapp.core.resource.manage.MiniAppResourceManager
import com.zenlanex.smart.gzlminiapp.core.resource.manage.ResourcePolicy

/** The texts of a function app in the launch's language. */
class FunctionAppI18n(val payload: JSONObject?)

/** What a function app brought: its info, texts and installed package (null: failed). */
class FunctionAppArtifact(
    val resourceInfo: MiniAppInfoArtifact,
    val i18n: FunctionAppI18n?,
    val packageInfo: MiniAppPackageArtifact?,
)

/** The function apps of a mini-app by their functional page's tag; null for one that failed. */
class FunctionAppResources(val artifacts: Map<String, FunctionAppArtifact?>)

/**
 * Gets the function apps of the config's functional pages: each one's info, then its texts and
 * package. One that fails is kept as null; the task succeeds when all have answered.
 */
class FunctionAppResourcesTask(container: TaskContainer) : Task<FunctionAppResources>(container) {

    val launchParams by input<MiniAppLaunchParams>()
    val miniAppInfo by input<MiniAppInfo>()
    val miniAppConfig by input<GZLMiniAppConfig>()
    val pagePath by input<String>()
    val jsFrameworkVersion by input<String?>()
    val productId by input<String?>()
    val language by input<String>()

    /**
     * The concurrent map and synchronized set let done be called from callbacks on any thread.
     */
    private val artifacts = java.util.concurrent.ConcurrentHashMap<String, FunctionAppArtifact?>()
    /**
     * Failed tags are kept apart because a ConcurrentHashMap cannot hold null values; they become
     * null entries in the result.
     */
    private val failed = java.util.Collections.synchronizedSet(mutableSetOf<String>())

    override fun run() {
        val pages = miniAppConfig.getOrThrow().functionalPages.orEmpty()
        // With no functional pages, or a null list, the task succeeds at once with an empty map,
        // since the countdown below would never reach zero.
        if (pages.isEmpty()) {
            succeed(FunctionAppResources(emptyMap()))
            return
        }
        // There is one count per page. For example, three pages start at 3, and whichever done
        // call comes third takes the count to 0.
        val pending = java.util.concurrent.atomic.AtomicInteger(pages.size)
        fun done(tag: String, artifact: FunctionAppArtifact?) {
            if (artifact == null) failed.add(tag) else artifacts[tag] = artifact
            // Only the call that reaches zero succeeds. For example, tags a and b with artifacts
            // and c failed give {a, b, c=null}.
            if (pending.decrementAndGet() == 0) succeed(FunctionAppResources(artifacts + failed.associateWith { null }))
        }
        for ((tag, page) in pages) {
            // The app id falls back to the entry code. A page with neither counts as failed at
            // once, so a config whose pages all lack ids succeeds inside this loop.
            val appId = page.appId ?: page.entryCode
            if (appId.isNullOrEmpty()) {
                done(tag, null)
                continue
            }
            val key = MiniAppInfoKey(appId, page.entryCode, null, jsFrameworkVersion.getOrNull(), null,
                launchParams.getOrThrow().getChannelId(), productId.getOrNull())
            // An error or cancel fails the tag; on success fetchParts goes on with the texts and
            // package.
            MiniAppResourceManager.fetchMiniAppInfo(key, callback({ done(tag, null) }) { info -> fetchParts(info, tag, ::done) },
                ResourcePolicy.CACHE_FIRST_AND_REQUEST)
        }
    }

    private fun fetchParts(info: MiniAppInfoArtifact, tag: String, done: (String, FunctionAppArtifact?) -> Unit) {
        // A missing mini-program id throws here; the texts and the package are both keyed by it.
        val id = requireNotNull(info.miniAppInfo.miniProgramId)
        val i18nKey = MiniAppI18nArtifactKey(id, launchParams.getOrThrow().getChannelId(), language.getOrThrow())
        // A parse exception fails the tag, while a missing language entry gives a FunctionAppI18n
        // with a null payload.
        MiniAppResourceManager.fetchMiniAppI18n(i18nKey, callback({ done(tag, null) }) { texts ->
            val i18n = FunctionAppI18n(runCatching { JSON.parseObject(texts.data)?.getJSONObject(language.getOrThrow()) }
                .getOrElse { return@callback done(tag, null) })
            val packageKey = MiniAppPackageKey(id, info.miniAppInfo.versionCode)
            // A failed package fetch still yields an artifact with info and texts but a null
            // package, so the tag does not count as failed.
            MiniAppResourceManager.fetchMiniAppPackage(packageKey, callback({ done(tag, FunctionAppArtifact(info, i18n, null)) }) {
                done(tag, FunctionAppArtifact(info, i18n, it))
            }, ResourcePolicy.CACHE_FIRST)
        }, ResourcePolicy.CACHE_FIRST_AND_REQUEST)
    }

    /**
     * An error and a cancel both go to onFail, so a canceled fetch counts as a failed page.
     */
    private fun <T> callback(onFail: () -> Unit, onValue: (T) -> Unit) = object : Callback<T> {
        override fun onSuccess(result: T) = onValue(result)
        override fun onError(error: Throwable) = onFail()
        override fun onCanceled() = onFail()
    }
}
