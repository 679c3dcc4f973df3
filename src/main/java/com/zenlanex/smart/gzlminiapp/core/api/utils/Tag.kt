/*
 * Logs through GZLLog under a fixed name given at construction, so every message carries that name
 * in brackets instead of the class name.
 */
package com.zenlanex.smart.gzlminiapp.core.api.utils

import com.zenlanex.smart.gzlminiapp.smart_api.adapter.LogType

/**
 * A named logger: writes through GZLLog with its name in front of each message.
 */
class Tag(private val name: String) : Loggable {

    /**
     * The name plays no part here: the check uses GZLLog's shared tag, so every Tag answers alike
     * for a given level.
     */
    override fun isLoggable(level: LogType): Boolean = GZLLog.isLoggable(level)

    override fun verbose(message: String) = GZLLog.log(LogType.V, name, message, null)

    override fun debug(message: String) = GZLLog.log(LogType.D, name, message, null)

    override fun info(message: String) = GZLLog.log(LogType.I, name, message, null)

    override fun warn(message: String) = GZLLog.log(LogType.W, name, message, null)

    override fun error(message: String) = GZLLog.log(LogType.E, name, message, null)

    /**
     * Writes at error level with the exception's stack trace added.
     */
    override fun exception(ex: Exception, message: String) = GZLLog.log(LogType.E, name, message, ex)
}
