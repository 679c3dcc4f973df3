package com.zenlanex.smart.gzlminiapp.core.utils

/** Listeners waiting for a mini-app in a shared container to change its load mode, by mini-app id. */
object MiniAppLaunchManager {
    fun interface LoadModeListener {
        fun onLoadModeChanged(loadMode: Int)
    }

    private val blocked = java.util.concurrent.ConcurrentHashMap<String, MutableList<LoadModeListener?>>()

    @JvmStatic
    fun getBlockedListeners(miniAppId: String?): MutableList<LoadModeListener?>? = miniAppId?.let { blocked[it] }
}

/** The launch costs of the mini-apps: the JS runtime measures them, so none is known here ("--"). */
class MiniAppPerformanceDataUtil private constructor() {
    fun getCostTime(miniAppId: String?): Any = "--"

    companion object {
        private val instance = MiniAppPerformanceDataUtil()

        @JvmStatic
        fun getInstance() = instance
    }
}
