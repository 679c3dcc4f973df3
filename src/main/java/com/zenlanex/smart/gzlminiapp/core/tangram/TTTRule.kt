/*
 * Reads boolean switches straight from the "crossPlatform:TTTRule" environment config, without the
 * shared base class; the file-security switch is off by default.
 */
package com.zenlanex.smart.gzlminiapp.core.tangram

import com.zenlanex.smart.gzlminiapp.core.api.utils.Loggable
import com.zenlanex.smart.gzlminiapp.core.api.utils.Tag
import com.zenlanex.smart.gzlminiapp.smart_api.GZLWrapper
import com.zenlanex.smart.gzlminiapp.smart_api.adapter.LogType

/**
 * 跨平台 TTTRule 配置
 */
class TTTRule : Loggable by Tag("TTTRule") {

    /**
     * 获取布尔值
     *
     * @param key String
     * @param defaultValue Boolean
     * @return Boolean
     */
    private fun getBooleanConfig(key: String, defaultValue: Boolean): Boolean {
        return try {
            // toBoolean gives true only for "true" in any letter case, so "1" or "yes" give false,
            // not the default; only a missing key gives the default.
            GZLWrapper.getEnvConfig("crossPlatform:TTTRule", key)?.toBoolean()
                ?: defaultValue
        } catch (e: Exception) {
            if (isLoggable(LogType.E)) {
                error(e, "Parse config failed: key=$key")
            }
            defaultValue
        }
    }

    // ======== 以下是具体的规则方法 ========

    /**
     * 是否开启文件安全
     *
     * @return Boolean
     */
    fun isOpenFileSecurity(): Boolean {
        return getBooleanConfig("openFileSecurity", false)
    }

    companion object
}
