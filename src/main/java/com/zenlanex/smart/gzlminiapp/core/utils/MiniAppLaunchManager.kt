package com.zenlanex.smart.gzlminiapp.core.utils

/** Listeners waiting for a mini-app in a shared container to change its load mode, by mini-app id. */
object MiniAppLaunchManager {
    fun interface LoadModeListener {
        fun onLoadModeChanged(loadMode: Int)
    }

    private val blocked = java.util.concurrent.ConcurrentHashMap<String, MutableList<LoadModeListener?>>()

    @JvmStatic
    fun addBlockedListener(miniAppId: String, listener: LoadModeListener) {
        blocked.getOrPut(miniAppId) { java.util.concurrent.CopyOnWriteArrayList() }.add(listener)
    }

    @JvmStatic
    fun getBlockedListeners(miniAppId: String?): MutableList<LoadModeListener?>? = miniAppId?.let { blocked[it] }
}

/** The launch costs of the mini-apps (ms), by id. */
class MiniAppPerformanceDataUtil private constructor() {
    private val costs = java.util.concurrent.ConcurrentHashMap<String, Long>()

    fun putCostTime(miniAppId: String, cost: Long) {
        costs[miniAppId] = cost
    }

    fun getCostTime(miniAppId: String?): Any = miniAppId?.let { costs[it] } ?: "--"

    companion object {
        private val instance = MiniAppPerformanceDataUtil()

        @JvmStatic
        fun getInstance() = instance
    }
}
