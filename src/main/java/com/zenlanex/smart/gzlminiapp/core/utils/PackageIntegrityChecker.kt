/*
 * Checks that an unpacked package directory is complete, using the directory's last-modified time
 * as a cheap first test. That time is cached in a marker file inside the directory, which
 * getOrCreateIntegrityFile supplies. Only when the cached time is missing or differs does the
 * check read app-service.json and confirm that each listed script exists. The time is then
 * recorded again, and any exception makes the package count as invalid.
 */
package com.zenlanex.smart.gzlminiapp.core.utils

import com.alibaba.fastjson.JSON
import com.zenlanex.smart.gzlminiapp.core.api.utils.Loggable
import com.zenlanex.smart.gzlminiapp.core.api.utils.Tag
import com.zenlanex.smart.gzlminiapp.core.bean.GZLServiceConfig
import com.zenlanex.smart.gzlminiapp.smart_api.adapter.LogType
import java.io.File

object PackageIntegrityChecker : Loggable by Tag("PackageIntegrityChecker") {

    private const val INTEGRITY_FILE_NAME = "integrity_check"
    
    /**
     * Returns the marker if it already exists as a regular file, and otherwise tries to create an
     * empty one. A directory already named integrity_check makes createNewFile return false, so
     * null comes back and the check fails.
     */
    private fun getOrCreateIntegrityFile(packageDir: File): File? {
        val file = File(packageDir, INTEGRITY_FILE_NAME)
        if (file.exists() && file.isFile) {
            return file
        }
        return if (file.createNewFile()) {
            file
        } else {
            if (isLoggable(LogType.W)) {
                logWarn("Failed to create integrity check file in ${packageDir.absolutePath}")
            }
            null
        }
    }

    /**
     * 校验包是否完整（基于文件最后修改时间 + 配置文件校验）
     */
    fun checkPackage(packagePath: String): Boolean {
        // Delegates unchanged, so both entry points always give the same answer.
        return checkIntegrity(packagePath)
    }

    /**
     * 检查包是否有效
     * 1. 检测文件最后修改时间是否有变，如变则继续
     * 2. 读取app-service.json，逐个确认文件是否存在
     * 3. 最后更新 integrity_check 文件内容
     */
    fun checkIntegrity(packagePath: String): Boolean {
        try {
            val packageDir = File(packagePath)
            val integrityFile = getOrCreateIntegrityFile(packageDir) ?: run {
                if (isLoggable(LogType.E)) {
                    logError("Failed to create integrity check file at: $packagePath")
                }
                return false
            }
            // 1. 检测文件最后修改时间
            val lastModifiedTime = packageDir.lastModified()
            // A freshly created marker is empty, and empty or non-numeric content becomes null,
            // which forces the full check below.
            val savedLastModifiedTime = integrityFile.readText().toLongOrNull()
            if (savedLastModifiedTime != null && savedLastModifiedTime == lastModifiedTime) {
                // 修改时间未变，认为包合法
                if (isLoggable(LogType.D)) {
                    logDebug("Package integrity check passed(Not Modified): $packagePath")
                }
                return true
            }
            // 2. 读取配置文件
            val configFileName = "app-service.json"
            val configFile = File(packagePath, configFileName)
            if (!configFile.exists()) {
                if (isLoggable(LogType.E)) {
                    logError("Config file not found: $configFileName")
                }
                return false
            }
            val configJson = configFile.readText()
            // Malformed JSON throws here and is turned into false by the catch below.
            val configBean: GZLServiceConfig = JSON.parseObject(configJson, GZLServiceConfig::class.java)
            
            val scriptList = configBean.scripts
            // A config with no scripts list has nothing to verify, so it passes and the time is
            // recorded.
            if (scriptList != null) {
                for (scriptPath in scriptList) {
                    // Paths under /framework are not looked for in this package; other
                    // leading-slash paths still resolve as children of packagePath.
                    if (scriptPath.startsWith("/framework")) continue
                    val scriptFile = File(packagePath, scriptPath)
                    // A directory bearing the script's name counts as missing.
                    if (!scriptFile.exists() || !scriptFile.isFile) {
                        if (isLoggable(LogType.E)) {
                            logError("Script file $scriptPath is missing in package $packagePath")
                        }
                        return false
                    }
                }
            }
            // 3. 更新 integrity_check 文件
            integrityFile.writeText(lastModifiedTime.toString())
            if (isLoggable(LogType.D)) {
                logDebug("Package integrity check passed: $packagePath")
            }
            return true
        } catch (e: Exception) {
            if (isLoggable(LogType.E)) {
                logException(e, "Failed to check integrity of package $packagePath")
            }
            return false
        }
    }
}
