/*
 * Writes the mini-app container's log lines through android.util.Log under one shared tag. Each
 * message is prefixed with the writer's name in brackets, and the stack trace of any error is
 * added to it.
 */
package com.zenlanex.smart.gzlminiapp.core.api.utils

import android.util.Log
import com.zenlanex.smart.gzlminiapp.smart_api.adapter.LogType

/**
 * The mini-app container's log: android.util.Log under one tag, with the writer's name in the message.
 */
object GZLLog {

    private const val TAG = "GZLMiniApp"

    /**
     * The check uses the shared tag at the level's priority, so the answer follows the system log
     * level set for that tag.
     */
    @JvmStatic
    fun isLoggable(level: LogType): Boolean = Log.isLoggable(TAG, level.priority)

    @JvmStatic
    fun log(level: LogType, name: String, message: String, error: Throwable?) {
        // For name "Loader" and message "ready" the line is "[Loader] ready".
        val text = "[$name] $message"
        if (error == null) {
            Log.println(level.priority, TAG, text)
        } else {
            // The stack trace goes on a new line after the text, in the same log entry.
            Log.println(level.priority, TAG, text + '\n' + Log.getStackTraceString(error))
        }
    }

    @JvmStatic
    fun debug(name: String, message: String) = log(LogType.D, name, message, null)

    @JvmStatic
    fun info(name: String, message: String) = log(LogType.I, name, message, null)

    @JvmStatic
    fun error(name: String, message: String) = log(LogType.E, name, message, null)

    /**
     * Logs at debug level, the same as debug.
     */
    @JvmStatic
    fun log(name: String, message: String) = debug(name, message)
}
