/*
 * Decides rollout flags from the "miniApp:AndroidGrayStrategy" config. In a debuggable build every
 * flag is on; otherwise each flag falls back to the per-user percentage check. useNewStoreDir is
 * worked out once and kept by lazy, so its log appears only once.
 */
package com.zenlanex.smart.gzlminiapp.core.tangram

import com.zenlanex.smart.gzlminiapp.core.api.utils.Loggable
import com.zenlanex.smart.gzlminiapp.core.api.utils.Tag
import com.zenlanex.smart.gzlminiapp.smart_api.GZLWrapper
import com.zenlanex.smart.gzlminiapp.smart_api.adapter.LogType

/**
 * 小程序灰度配置
 */
object GZLMiniAppGrayRule : GZLBaseRule("miniApp:AndroidGrayStrategy"), Loggable by Tag("GZLMiniAppGrayRule") {
    /**
     * 全量灰度
     */
    private val globalGrayEnabled = GZLWrapper.isDebuggable

    /**
     * 是否是全量灰度
     *
     * @return Boolean
     */
    @JvmStatic
    fun isGlobalGrayEnabled(): Boolean = globalGrayEnabled

    /**
     * 是否使用新的存储目录
     *
     * @return Boolean
     */
    val useNewStoreDir: Boolean by lazy {
        (isGlobalGrayEnabled() || isGrayEnabled("newStorageGray")).apply {
            if (isLoggable(LogType.D)) {
                debug("useNewStoreDir=$this")
            }
        }
    }

    /**
     * 预加载灰度
     *
     * @return Boolean
     */
    fun isPreDownloadGray(): Boolean {
        // Config is read again on each call, so a change to the percentage takes effect without a
        // restart.
        return (globalGrayEnabled || isGrayEnabled("preDownloadGray")).apply {
            if (isLoggable(LogType.D)) {
                debug("preDownloadGray=$this")
            }
        }
    }
}
