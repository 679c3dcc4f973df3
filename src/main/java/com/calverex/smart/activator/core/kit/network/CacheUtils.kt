/*
 * Stores objects as JSON files under the app's internal files directory and reads them back with
 * fastjson. The base directory is looked up once and saved in preferences, then extended with a
 * deletable folder and a dt folder. Each cache file name also includes the current app language,
 * so after a language change the same name reads a different file. Both read methods return null
 * when the file is missing or does not parse, and writeCache creates the folder before writing.
 */
package com.calverex.smart.activator.core.kit.network

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.calverex.smart.android.base.ThingSmartSdk
import com.calverex.smart.android.base.utils.PreferencesUtil
import com.calverex.smart.android.common.utils.ThingCommonUtil
import com.calverex.smart.sdk.ThingSdk
import com.calverex.smart.utils.FileUtil
import java.io.File

object CacheUtils {
    private val cacheSubDirectory: String = File.separator + "dt"

    /**
     * 获取内部存储的缓存目录
     */
    private fun getInternalCacheDirectory(): String {
        // A saved preference wins over the live filesDir lookup, so after the first successful
        // call the path always comes from preferences.
        var thingCacheDirectory = PreferencesUtil.getString("thing_cache_internal_directory")
        if (!TextUtils.isEmpty(thingCacheDirectory)) {
            return thingCacheDirectory
        }

        val absolutePath = ThingSmartSdk.getApplication().filesDir.absolutePath
        return if (TextUtils.isEmpty(absolutePath)) {
            ""
        } else {
            thingCacheDirectory = absolutePath
            PreferencesUtil.set("thing_cache_internal_directory", thingCacheDirectory)
            thingCacheDirectory
        }
    }

    /**
     * Returns an empty string when no internal directory is known; otherwise the path ends with a
     * separator.
     */
    private fun getDeletableDirectory(): String {
        val internalCacheDirectory = getInternalCacheDirectory()
        if (TextUtils.isEmpty(internalCacheDirectory)) {
            return ""
        }
        return internalCacheDirectory + File.separator + "deletable" + File.separator
    }

    /**
     * 获取某个文件的路径
     */
    fun buildCacheFilePath(pathName: String): String {
        // No separator is added before pathName, so it is a file name inside getCacheDirectory;
        // for example, pathName devices with language en gives <cache dir>devices2en.
        return getCacheDirectory() + pathName + "2" + ThingCommonUtil.getLang(
            ThingSdk.getApplication()
        )
    }

    /**
     * 获取缓存文件夹的目录
     */
    fun getCacheDirectory(): String {
        // getDeletableDirectory already ends with a separator and cacheSubDirectory starts with
        // one, so files dir /data/x/files gives /data/x/files/deletable//dt/; with no internal
        // directory the result is just /dt/.
        return getDeletableDirectory() + cacheSubDirectory + File.separator
    }

    /**
     * 判段某个文件是否存在
     */
    fun hasCache(pathName: String): Boolean {
        // Takes a complete path, unlike the read and write methods, which take a name and build
        // the path themselves.
        return File(pathName).exists()
    }

    /**
     * 读取缓存集合
     * @param pathName 路径
     */
    fun <T> readCacheList(pathName: String, clazz: Class<T>): List<T>? {
        val hasCache = hasCache(buildCacheFilePath(pathName))
        var parseObject: List<T>? = null
        if (hasCache) {
            val json = FileUtil.readFile(buildCacheFilePath(pathName))
            // Any parse exception is swallowed and reported as null, the same result as a missing
            // file.
            parseObject = try {
                JSON.parseArray(json, clazz)
            } catch (unused: Exception) {
                null
            }
        }
        if (parseObject is List<*>) {
            return parseObject
        }
        return null
    }

    /**
     * 读取指定的JSON数据
     * @param pathName 路径
     * @param clazz 类型
     */
    fun <T> readCacheObject(pathName: String, clazz: Class<T>): T? {
        val hasCache = hasCache(buildCacheFilePath(pathName))
        var parseObject: T? = null
        if (hasCache) {
            val json = FileUtil.readFile(buildCacheFilePath(pathName))
            parseObject = try {
                JSON.parseObject(json, clazz)
            } catch (unused: Exception) {
                null
            }
        }
        return parseObject
    }

    fun writeCache(obj: Any, pathName: String) {
        val file = File(getCacheDirectory())
        if (!file.exists()) {
            file.mkdirs()
        }
        // When writing fails, the whole cache directory is deleted, not only the target file.
        if (!FileUtil.writeFile(JSON.toJSONBytes(obj), buildCacheFilePath(pathName))) {
            FileUtil.deleteFile(file)
        }
    }
}
