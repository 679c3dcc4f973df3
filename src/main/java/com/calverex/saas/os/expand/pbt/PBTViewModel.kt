/*
 * Holds the PBT message as a StateFlow, filled either from a four-hour cache in secure preferences
 * or from a network query. loadPbtInfo does nothing when logged out; otherwise it reuses the
 * cached message if the language matches and the entry is fresh. A successful query publishes the
 * message and rewrites message, timestamp and language together. A failure publishes null and may
 * schedule a single retry after 20 seconds.
 */
package com.calverex.saas.os.expand.pbt

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.thing.saas.login.custom.api.SaaSLoginCustomHelper
import com.calverex.saas.os.expand.pbt.bean.PbtInfo
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil
import com.calverex.smart.dynamic.resource.ResourceUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PBTViewModel : ViewModel() {

    companion object {
        /**
         * Scoped to the activity, so views in the same activity share one instance and one flow.
         */
        fun getViewModel(activity: AppCompatActivity): PBTViewModel {
            return ViewModelProvider(activity).get(PBTViewModel::class.java)
        }
    }

    private val business by lazy { PbtBusiness() }

    // 缓存有效期 4h
    private var cacheDurationMs: Long = 4 * 60 * 60 * 1000L

    /**
     * Null comes from the initial state or a failed query; an empty string comes from a successful
     * reply without a message.
     */
    val messageFlow = MutableStateFlow<String?>(null)

    private fun requestPbtInfo() {
        business.queryPbtInfo(object : Business.ResultListener<PbtInfo> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                bizResult: PbtInfo?,
                apiName: String?
            ) {
                messageFlow.value = null
                // The flag is set here and never cleared, so at most one delayed retry is
                // scheduled per view model; a failed retry schedules no other.
                if (!reloadScheduled) {
                    scheduleDelayedReload()
                    reloadScheduled = true
                }
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                bizResult: PbtInfo?,
                apiName: String?
            ) {
                // 更新实际值
                messageFlow.value = bizResult?.message ?: ""

                // 更新缓存
                ThingSecurityPreferenceGlobalUtil.set(
                    "pbtInfo", bizResult?.message ?: ""
                )
                ThingSecurityPreferenceGlobalUtil.set(
                    "pbtLoadTimeStamp", System.currentTimeMillis()
                )

                ThingSecurityPreferenceGlobalUtil.set(
                    "pbtLang", ResourceUtil.getLanguage()
                )
            }
        })
    }

    /**
     * 检查缓存是否过期
     * @return true 表明缓存过期或无缓存
     */
    private fun isCacheExpired(): Boolean {
        val lastTimestamp = ThingSecurityPreferenceGlobalUtil.getLong("pbtLoadTimeStamp")
        val cachedMessage = ThingSecurityPreferenceGlobalUtil.getString("pbtInfo")
        val lang = ThingSecurityPreferenceGlobalUtil.getString("pbtLang")

        // Any missing piece counts as expired; an empty cached message is never reused, so a reply
        // without a message leads to a new request on every load.
        if (lang.isNullOrEmpty()) return true
        if (cachedMessage.isNullOrEmpty()) return true
        if (lastTimestamp == 0L) return true
        // A language switch invalidates the cache, e.g. stored "en" while the app now reports
        // "de".
        if (lang != ResourceUtil.getLanguage()) return true

        val currentTime = System.currentTimeMillis()
        val timeSinceLastLoad = currentTime - lastTimestamp
        // A negative gap means the clock moved backwards and counts as expired;
        // otherwise the limit is 4h, or 14,400,000 ms.
        return timeSinceLastLoad > cacheDurationMs || timeSinceLastLoad < 0
    }

    /**
     * Example: after a load at time t, a call at t+3h in the same language emits the cached text,
     * while a call at t+5h queries again.
     */
    fun loadPbtInfo() {
        if (!SaaSLoginCustomHelper.isLoggedIn()) {
            return
        }
        if (isCacheExpired()) {
            requestPbtInfo()
        } else {
            // 缓存可用，直接使用缓存值
            val cachedMessage = ThingSecurityPreferenceGlobalUtil.getString("pbtInfo")
            messageFlow.value = cachedMessage
        }
    }

    private var reloadScheduled = false

    fun scheduleDelayedReload() {
        // The coroutine runs in viewModelScope, so a pending retry is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            delay(20 * 1000L)  // 20秒
            requestPbtInfo()
        }
    }

}
