package com.zenlanex.smart.gzlminiapp.core.bean

import com.alibaba.fastjson.JSONObject

/** A function app loaded into a mini-app: its info, version, texts and config. */
class MiniFunctionApp(val appId: String) {
    var miniFunctionInfo: MiniAppInfo? = null
    var specialVersion: String? = null
    var versionType: Int = 0
    var strategy: String? = null
    var langData: String? = null
    var langDataObject: JSONObject? = null
    var functionConfig: GZLMiniAppConfig? = null
}
