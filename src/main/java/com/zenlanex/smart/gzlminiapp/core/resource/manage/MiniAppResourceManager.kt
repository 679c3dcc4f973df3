/*
 * Serves each resource request through a job keyed by its key class: info, mini-app texts, panel
 * texts or packages. A request joins the running job for an equal key when that job accepts reuse
 * under the policy; otherwise a new job replaces it in the map. Every job shares one cache, which
 * CloudResourceJob reads before asking the cloud and writes after each converted result. A
 * finished job leaves the map through onJobFinished.
 */
package com.zenlanex.smart.gzlminiapp.core.resource.manage

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppPackage

import com.calverex.smart.android.network.ThingApiParams
import com.calverex.smart.api.MicroContext
import com.zenlanex.smart.gzlminiapp.core.api.utils.Loggable
import com.zenlanex.smart.gzlminiapp.core.api.utils.Tag
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo
import java.io.File

/**
 * Gets the mini-app resources (info, texts of a mini-app or a panel) from the cloud, one running
 * job per key shared by its requesters, with an in-memory cache; texts are also stored as files.
 */
object MiniAppResourceManager : MiniAppResourceManagerInternal {

    /**
     * A plain map, so every read and write of it is done inside synchronized(jobs).
     */
    private val jobs = mutableMapOf<ResourceJob.Key, ResourceJob<*, *>>()

    /**
     * Concurrent because each job's result handler writes it while clearCache may empty it.
     */
    private val cache: MutableMap<ResourceJob.Key, Any> = java.util.concurrent.ConcurrentHashMap()

    @JvmStatic
    fun fetchMiniAppInfo(key: MiniAppInfoKey, callback: Callback<MiniAppInfoArtifact>, policy: ResourcePolicy) {
        requestJob(key, callback, policy)
    }

    @JvmStatic
    fun fetchMiniAppI18n(key: MiniAppI18nArtifactKey, callback: Callback<MiniAppI18nArtifact>, policy: ResourcePolicy) {
        requestJob(key, callback, policy)
    }

    @JvmStatic
    fun fetchPanelI18n(key: PanelI18nKey, callback: Callback<PanelI18nArtifact>, policy: ResourcePolicy) {
        requestJob(key, callback, policy)
    }

    @JvmStatic
    fun fetchMiniAppPackage(key: MiniAppPackageKey, callback: Callback<MiniAppPackageArtifact>, policy: ResourcePolicy) {
        requestJob(key, callback, policy)
    }

    /** Empties the cache (the stored files stay). */
    @JvmStatic
    fun clearCache() {
        cache.clear()
    }

    /**
     * The returned job is typed by key only, because a reused job was made by an earlier request.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <K : ResourceJob.Key, T> requestJob(key: K, callback: Callback<T>, policy: ResourcePolicy): ResourceJob<K, *> {
        // Looking up and replacing under one lock lets two requests for an equal key share a
        // single new job instead of both creating one.
        val (job, isNew) = synchronized(jobs) {
            val running = jobs[key] as ResourceJob<K, T>?
            if (running != null && running.canReuse(key, policy)) {
                running to false
            } else {
                val created = createJob(key) as ResourceJob<K, T>
                jobs[key] = created
                created to true
            }
        }
        if (isNew) {
            // Only a new job is attached to this manager and the main scheduler. A reused job
            // already is.
            job.attach(this, Scheduler.MAIN)
        }
        // The callback is added before start because CloudResourceJob.onStart can set a cached
        // result immediately.
        job.addCallback(callback)
        if (isNew) {
            job.start(policy)
        }
        return job
    }

    /**
     * Called when a job ends, so that the next request for its key creates a fresh job.
     */
    override fun onJobFinished(key: ResourceJob.Key, job: ResourceJob<*, *>) {
        synchronized(jobs) {
            // The identity check keeps a finished job from removing a newer job that replaced it
            // under the same key.
            if (jobs[key] === job) jobs.remove(key)
        }
    }

    /**
     * Chooses the job by key type, for example MiniAppPackageKey to PackageJob. Any other Key
     * implementation throws IllegalArgumentException.
     */
    private fun createJob(key: ResourceJob.Key): ResourceJob<*, *> = when (key) {
        is MiniAppInfoKey -> InfoJob(key, cache)
        is MiniAppI18nArtifactKey -> I18nJob(key, cache)
        is PanelI18nKey -> PanelI18nJob(key, cache)
        is MiniAppPackageKey -> PackageJob(key, cache)
        else -> throw IllegalArgumentException("No resource job for $key")
    }

    /** Stores texts under the app's files: miniapp/i18n/<name>.json. */
    private fun store(name: String, data: String): String {
        // mkdirs' result is not checked, so a failed directory surfaces as the write's exception,
        // which CloudResourceJob turns into an error result.
        val dir = File(MicroContext.getAppContext().filesDir, "miniapp/i18n")
        dir.mkdirs()
        val file = File(dir, "$name.json")
        // Overwrites any earlier file of the same name.
        file.writeText(data)
        return file.path
    }

    private class InfoJob(key: MiniAppInfoKey, cache: MutableMap<ResourceJob.Key, Any>) :
        CloudResourceJob<MiniAppInfoKey, MiniAppInfo, MiniAppInfoArtifact>(key, cache, MiniAppInfo::class.java),
        Loggable by Tag("MiniAppInfoJob") {

        /**
         * The seven key fields go into the post data one to one.
         */
        override fun apiParams() = ThingApiParams("thing.m.miniprogram.info.get", "1.0").apply {
            val key = getJobKey()
            putPostData("appId", key.appId)
            putPostData("entryCode", key.entryCode)
            putPostData("experienceCode", key.experienceCode)
            putPostData("jsFrameworkVersion", key.jsFrameworkVersion)
            putPostData("useMiniAppVersion", key.useMiniAppVersion)
            putPostData("channelId", key.channelId)
            putPostData("productId", key.productId)
        }

        override fun toArtifact(result: MiniAppInfo?): MiniAppInfoArtifact {
            // Throws when the result is null or its id is null or empty. CloudResourceJob reports
            // that as the job's error unless it is only refreshing the cache.
            require(!result?.miniProgramId.isNullOrEmpty()) { "mini-app info without miniProgramId" }
            // result cannot be null here, because the require above fails on a null result.
            return MiniAppInfoArtifact(result!!)
        }
    }

    private class I18nJob(key: MiniAppI18nArtifactKey, cache: MutableMap<ResourceJob.Key, Any>) :
        CloudResourceJob<MiniAppI18nArtifactKey, String, MiniAppI18nArtifact>(key, cache, String::class.java),
        Loggable by Tag("MiniAppI18nJob") {

        override fun apiParams() = ThingApiParams("thing.m.miniprogram.i18n.get", "1.0").apply {
            val key = getJobKey()
            putPostData("appId", key.appId)
            putPostData("channelId", key.channelId)
            putPostData("lang", key.locale)
        }

        override fun toArtifact(result: String?): MiniAppI18nArtifact {
            val data = requireNotNull(result) { "no texts" }
            val key = getJobKey()
            // The name joins appId, channelId and locale. For example, appId a, no channel and
            // locale en give a_null_en.json, since Kotlin writes null as "null".
            return MiniAppI18nArtifact(store("${key.appId}_${key.channelId}_${key.locale}", data), data)
        }
    }

    private class PanelI18nJob(key: PanelI18nKey, cache: MutableMap<ResourceJob.Key, Any>) :
        CloudResourceJob<PanelI18nKey, String, PanelI18nArtifact>(key, cache, String::class.java),
        Loggable by Tag("PanelI18nJob") {

        override fun apiParams() = ThingApiParams("thing.m.panel.i18n.get", "1.0").apply {
            val key = getJobKey()
            putPostData("appId", key.appId)
            putPostData("productId", key.productId)
            putPostData("timestamp", key.timestamp)
            putPostData("lang", key.locale)
        }

        override fun toArtifact(result: String?): PanelI18nArtifact {
            val data = requireNotNull(result) { "no texts" }
            val key = getJobKey()
            // The file is named by productId and locale only, for example p1_en.json, so keys that
            // differ only in appId or timestamp write the same file.
            return PanelI18nArtifact(store("${key.productId}_${key.locale}", data), data)
        }
    }

    /** A package from the cloud as its files (path -> text, or JSON), installed where GZLMiniAppPackage looks. */
    private class PackageJob(key: MiniAppPackageKey, cache: MutableMap<ResourceJob.Key, Any>) :
        CloudResourceJob<MiniAppPackageKey, JSONObject, MiniAppPackageArtifact>(key, cache, JSONObject::class.java),
        Loggable by Tag("MiniAppPackageJob") {

        override fun apiParams() = ThingApiParams("thing.m.miniprogram.package.get", "1.0").apply {
            putPostData("appId", getJobKey().appId)
            putPostData("versionCode", getJobKey().versionCode)
        }

        override fun toArtifact(result: JSONObject?): MiniAppPackageArtifact {
            val files = requireNotNull(result) { "no package" }
            // Entries are written into the directory GZLMiniAppPackage gives for this appId and
            // version.
            val dir = GZLMiniAppPackage.packageDir(getJobKey().appId, getJobKey().versionCode)
            // Each entry maps a relative path to its content: a string is written as it is, and
            // anything else as its JSON text.
            for ((path, content) in files) {
                val file = File(dir, path)
                // Rejects an entry that resolves outside dir. For example, pages/index.js inside
                // /d/app passes, while ../x resolves to /d/x and fails the job. Files written
                // before the failing entry remain.
                require(file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) { "file outside the package: $path" }
                file.parentFile?.mkdirs()
                file.writeText(content as? String ?: JSON.toJSONString(content))
            }
            return MiniAppPackageArtifact(dir.path)
        }
    }
}
