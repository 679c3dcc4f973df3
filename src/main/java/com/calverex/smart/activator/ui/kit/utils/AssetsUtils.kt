package com.calverex.smart.activator.ui.kit.utils

import android.content.Context
import com.alibaba.fastjson.JSON

/**
 * Reads the activation pages' texts from a JSON file of the app's assets.
 */
object AssetsUtils {

    const val KEY_AP_SSID = "apSsid"

    /** The file's texts; a missing or unreadable file gives empty texts. */
    @JvmStatic
    fun a(context: Context?, fileName: String): StringAssets {
        val text = try {
            context?.assets?.open(fileName)?.bufferedReader()?.use { it.readText() }
        } catch (e: Exception) {
            null
        }
        val json = text?.let { runCatching { JSON.parseObject(it) }.getOrNull() }
        return StringAssets(json?.getString(KEY_AP_SSID))
    }
}
