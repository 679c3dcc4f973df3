/*
 * Declares the logging calls of the container's classes. Implementers supply the per-level
 * writers, and the default methods map each alias (logD, logW, logE, notice and so on) onto those
 * writers.
 */
package com.zenlanex.smart.gzlminiapp.core.api.utils

import com.zenlanex.smart.gzlminiapp.smart_api.adapter.LogType

/**
 * Logging of the mini-app container: a class logs under its Tag (usually `Loggable by Tag(name)`).
 */
interface Loggable {

    fun isLoggable(level: LogType): Boolean

    fun verbose(message: String)

    fun debug(message: String)

    fun info(message: String)

    fun warn(message: String)

    /**
     * The default error and exception write through GZLLog under the implementing class's simple
     * name. Tag overrides both to use its own name.
     */
    fun error(message: String) = GZLLog.log(LogType.E, javaClass.simpleName, message, null)

    fun exception(ex: Exception, message: String) = GZLLog.log(LogType.E, javaClass.simpleName, message, ex)

    /**
     * notice logs at info level.
     */
    fun notice(message: String) = info(message)

    fun error(ex: Exception, message: String) = exception(ex, message)

    fun logDebug(message: String) = debug(message)

    fun logWarn(message: String) = warn(message)

    fun logError(message: String) = error(message)

    fun logException(ex: Exception, message: String) = exception(ex, message)

    fun logD(message: String) = debug(message)

    fun logW(message: String) = warn(message)

    fun logE(ex: Exception, message: String) = exception(ex, message)
}
