package com.zenlanex.smart.gzlminiapp.core.prefetch

import com.alibaba.fastjson.JSONObject
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp

/** The prefetch requests of the mini-apps' configs, kept by mini-app id until a page asks. */
class GZLPreFetchDataManager private constructor() {
    private val requests = java.util.concurrent.ConcurrentHashMap<String, JSONObject>()

    fun preFetch(preFetch: JSONObject?, miniApp: MiniApp) {
        val id = miniApp.miniAppId ?: return
        if (preFetch == null) requests.remove(id) else requests[id] = preFetch
    }

    companion object {
        private val instance = GZLPreFetchDataManager()

        fun getInstance() = instance
    }
}
