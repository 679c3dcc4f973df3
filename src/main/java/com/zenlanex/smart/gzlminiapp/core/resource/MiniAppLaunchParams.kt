/*
 * Holds the options for one mini app launch behind read-only getters. The id must be passed,
 * though it may be null; every other value defaults to null, and the flag for skipping the channel
 * cache defaults to false.
 */
package com.zenlanex.smart.gzlminiapp.core.resource

class MiniAppLaunchParams(
    private val miniAppId: String?,
    private val useMiniAppVersion: String? = null,
    private val extraInfo: MiniAppExtraInfo? = null,
    private val entryCode: String? = null,
    private val channelId: String? = null,
    private val productId: String? = null,
    private val pagePath: String? = null,
    private val experienceCode: String? = null,
    private val ignoreAiPtChannelCache: Boolean = false,
) {
    fun getMiniAppId() = miniAppId
    fun getChannelId() = channelId
    fun getProductId() = productId
    fun getPagePath() = pagePath
    fun getExperienceCode() = experienceCode
    fun getEntryCode() = entryCode
    fun getUseMiniAppVersion() = useMiniAppVersion
    fun getExtraInfo() = extraInfo
    fun isIgnoreAiPtChannelCache() = ignoreAiPtChannelCache
}
