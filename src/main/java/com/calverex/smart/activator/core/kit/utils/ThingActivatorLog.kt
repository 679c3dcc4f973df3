/*
 * Thin wrappers over L that default to the "ThingActivator" tag and log a null message as an empty
 * string. log, logActivator, activatorLog and logInfo write at info level, and the detail, verbose
 * and debug variants at debug. logWarn and logWarning write at warning, and logError and e at
 * error.
 */
@file:JvmName("ThingActivatorLogKt")

package com.calverex.smart.activator.core.kit.utils

import com.calverex.smart.android.common.utils.L

/** The activator kit's log lines, under one tag unless a caller names its own. */
private const val TAG = "ThingActivator"

fun log(msg: String?, tag: String = TAG) {
    L.i(tag, msg ?: "")
}

fun String.logActivator(tag: String = TAG) = log(this, tag)

fun activatorLog(msg: String?, tag: String = TAG) = log(msg, tag)

fun activatorDetailLog(msg: String?, tag: String = TAG) = L.d(tag, msg ?: "")

fun logVerbose(msg: String?, tag: String = TAG) = L.d(tag, msg ?: "")

fun logDebug(msg: String?, tag: String = TAG) = L.d(tag, msg ?: "")

fun logInfo(msg: String?, tag: String = TAG) = L.i(tag, msg ?: "")

fun logWarn(msg: String?, tag: String = TAG) = L.w(tag, msg ?: "")

fun logWarning(msg: String?, tag: String = TAG) = L.w(tag, msg ?: "")

fun logError(msg: String?, tag: String = TAG) = L.e(tag, msg ?: "")

fun e(msg: String?, tag: String = TAG) = L.e(tag, msg ?: "")
