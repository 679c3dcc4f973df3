package com.zenlanex.smart.gzlminiapp.core.i18n

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import java.util.concurrent.ConcurrentHashMap

/** The texts of the mini-apps (language -> key -> text), by app id and entry extra. */
object GZLMiniAppI18n {
    private val packages = ConcurrentHashMap<String, JSONObject>()

    @JvmStatic
    fun extractPackage(data: String?, miniProgramId: String?, extra: String?) {
        val key = listOfNotNull(miniProgramId, extra).joinToString("_")
        if (data.isNullOrEmpty()) packages.remove(key) else packages[key] = JSON.parseObject(data)
    }

    @JvmStatic
    fun getPackage(miniProgramId: String, extra: String? = null): JSONObject? =
        packages[listOfNotNull(miniProgramId, extra).joinToString("_")]

    /** The text of key in the mini-app's texts of the app's language, else the key (else the app's name). */
    @JvmStatic
    fun text(app: com.zenlanex.smart.gzlminiapp.core.app.MiniApp, key: String?): String? {
        val lang = getPackage(app.miniAppId ?: return key)?.getJSONObject(
            com.zenlanex.smart.gzlminiapp.smart_api.GZLWrapper.getEnvVersion(com.zenlanex.smart.gzlminiapp.core.utils.GZLMiniAppUtil.appContext()))
        return lang?.getString(key) ?: key ?: app.miniAppName
    }
}

/** The texts of the device and group panels (language -> key -> text), by app id and device or group id. */
object GZLPanelI18n {
    private val packages = ConcurrentHashMap<String, JSONObject>()

    @JvmStatic
    fun extractPackage(data: String?, miniProgramId: String?, type: String) {
        val key = "${miniProgramId}_$type"
        if (data.isNullOrEmpty()) packages.remove(key) else packages[key] = JSON.parseObject(data)
    }
}

/** The texts of the function apps loaded into a mini-app, by mini-app and function app id. */
object GZLFunctionI18nManager {
    private val texts = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun saveI18n(app: com.zenlanex.smart.gzlminiapp.core.app.MiniApp, functionAppId: String, langData: String) {
        texts["${app.miniAppId}_$functionAppId"] = langData
    }
}
