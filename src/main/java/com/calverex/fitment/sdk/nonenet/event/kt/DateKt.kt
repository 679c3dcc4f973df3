/*
 * Date extensions that format with a pattern in the default locale; formatDate hands a fresh
 * SimpleDateFormat to formatWith.
 */
@file:JvmName("DateKt")

package com.calverex.fitment.sdk.nonenet.event.kt

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期处理扩展
 */

fun Date.formatDate(pattern: String): String = formatWith(SimpleDateFormat(pattern, Locale.getDefault()))

fun Date.formatWith(formatter: DateFormat): String = formatter.format(this)
