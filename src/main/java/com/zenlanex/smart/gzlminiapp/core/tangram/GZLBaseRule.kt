/*
 * Reads typed settings from the environment config under one fixed path, which each concrete
 * subclass passes to the constructor. Each getter parses the value as Int, Long or a list of
 * strings, and on any exception it logs the error and returns the default, or null for lists.
 * isGrayEnabled reads a percentage for a key. It then calls isGrayHit, which hashes the current
 * user id into a bucket from 0 to 99 and compares that bucket with the percentage.
 */
package com.zenlanex.smart.gzlminiapp.core.tangram

import androidx.annotation.IntRange
import com.alibaba.fastjson.JSON
import com.zenlanex.smart.gzlminiapp.core.api.utils.Loggable
import com.zenlanex.smart.gzlminiapp.smart_api.GZLWrapper
import com.zenlanex.smart.gzlminiapp.smart_api.adapter.LogType
import kotlin.math.absoluteValue

/**
 * 基类, 规则相关封装放这里面
 *
 * @property configPath String
 */
abstract class GZLBaseRule(private val configPath: String) : Loggable {

    /**
     * 根据用户id的哈希值判断是否命中灰度
     */
    private fun isGrayHit(@IntRange(from = 0, to = 100) graySeed: Int): Boolean {
        // The 0 and 100 cases return before the user id is read, so 0 never hits and 100 always
        // hits.
        if (graySeed == 0) {
            return false
        } else if (graySeed == 100) {
            return true
        }

        val userId = GZLWrapper.getUid()
        // A null uid counts as hash 0, so it falls in bucket 0 and hits for any seed above 0; for
        // example, hash -1234 gives bucket 34, which misses at seed 30.
        val mod = (userId?.hashCode() ?: 0).absoluteValue % 100
        // Seed 30 hits users whose mod is 0 through 29.
        val result = mod < graySeed
        if (isLoggable(LogType.V)) {
            verbose("Calculate gray hit: userId=$userId, mod=$mod, seed=$graySeed, hit=$result")
        }
        return result
    }

    /**
     * key标识的配置项灰度是否开启
     *
     * @param key String
     * @return Boolean
     */
    protected fun isGrayEnabled(key: String): Boolean {
        val grayPercent = getIntConfig(key, 0)
        // An out-of-range value such as 150 or -5 turns the rollout off instead of being clamped,
        // and a missing key reads as 0, which is also off.
        return if (grayPercent in 0..100) isGrayHit(grayPercent) else false
    }

    /**
     * 获取数字
     *
     * @param key String
     * @param defaultValue Int
     * @return Int
     */
    protected fun getIntConfig(key: String, defaultValue: Int): Int {
        return try {
            // A missing key gives the default, while text like "abc" or "12.5" makes toInt throw
            // and reaches the catch.
            GZLWrapper.getEnvConfig(configPath, key)?.toInt() ?: defaultValue
        } catch (e: Exception) {
            if (isLoggable(LogType.E)) {
                error(e, "Parse config failed: $configPath:$key")
            }
            defaultValue
        }
    }

    /**
     * 获取数字
     *
     * @param key String
     * @param defaultValue Long
     * @return Long
     */
    protected fun getLongConfig(key: String, defaultValue: Long): Long {
        return try {
            GZLWrapper.getEnvConfig(configPath, key)?.toLong() ?: defaultValue
        } catch (e: Exception) {
            if (isLoggable(LogType.E)) {
                error(e, "Parse config failed: $configPath:$key")
            }
            defaultValue
        }
    }

    /**
     * 获取String数据
     *
     * @param key String
     * @return List<String>?
     */
    protected fun getStringListConfig(key: String): List<String>? {
        return try {
            // An element that is not a string makes the cast throw, and the catch then turns the
            // whole result into null instead of returning a partial list.
            JSON.parseArray(GZLWrapper.getEnvConfig(configPath, key)).map { it as String }
        } catch (e: Exception) {
            if (isLoggable(LogType.E)) {
                error(e, "Parse config failed: $configPath:$key")
            }
            null
        }
    }
}
