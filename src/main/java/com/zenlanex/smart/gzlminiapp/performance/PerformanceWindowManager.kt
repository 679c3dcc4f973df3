package com.zenlanex.smart.gzlminiapp.performance

import android.content.Context

/** The data of the performance comparison window of the embedded mini-apps: its text and values. */
object PerformanceWindowManager {
    var text: String? = null
        private set
    var data: Map<String, Any?> = emptyMap()
        private set

    fun init(context: Context) {
        text = null
        data = emptyMap()
    }

    fun updateData(context: Context, text: String, data: Map<String, Any?>) {
        this.text = text
        this.data = data
    }
}
