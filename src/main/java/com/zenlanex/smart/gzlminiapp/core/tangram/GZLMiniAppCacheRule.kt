package com.zenlanex.smart.gzlminiapp.core.tangram

import com.zenlanex.smart.gzlminiapp.core.api.utils.Loggable
import com.zenlanex.smart.gzlminiapp.core.api.utils.Tag

/**
 * 小程序缓存配置
 */
class GZLMiniAppCacheRule : GZLBaseRule("miniApp:MemoryCache"), Loggable by Tag("GZLMiniAppCacheRule") {
    /**
     * 获取不缓存的小程序列表
     *
     * @return List<String>
     */
    fun getExcludeMiniprograms(): List<String>? = getStringListConfig("excludeMiniprograms")

    /**
     * 获取不缓存的小程序容器列表
     *
     * @return List<String>
     */
    fun getExcludeContainers(): List<String>? = getStringListConfig("excludeContainers")

    /**
     * 获取缓存有效期
     *
     * @param defaultValue Long
     * @return Long
     */
    fun getCacheEffectiveTime(defaultValue: Long): Long = getLongConfig("cacheEffectiveTime", defaultValue)

    /**
     * 获取缓存数量
     *
     * @param defaultValue Int
     * @return Int
     */
    fun getCacheCount(defaultValue: Int): Int = getIntConfig("cacheCount", defaultValue)

    /**
     * 小程序缓存灰度
     *
     * @return Boolean
     */
    fun isGrayStrategyEnabled(): Boolean = isGrayEnabled("grayStrategy")

    /**
     * 是否开启缓存
     *
     * openCache 为 1 或 3 时开启
     *
     * @return Boolean
     */
    fun isCacheOpen(): Boolean = getIntConfig("openCache", 0).let { it == 1 || it == 3 }

    /**
     * The empty companion lets extension functions and properties be declared on
     * GZLMiniAppCacheRule.Companion and called through the class name.
     */
    companion object
}
