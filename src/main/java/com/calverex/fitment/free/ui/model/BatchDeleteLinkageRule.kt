/*
 * Runs rule deletion and the cluster update as two concurrent jobs on the IO dispatcher, waits for
 * both, and only then refreshes the smart data on the caller's context.
 */
package com.calverex.fitment.free.ui.model

import android.text.TextUtils
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache
import com.calverex.fitment.free.util.MMKVTool
import com.calverex.smart.android.common.utils.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Clears the cached rule flags and updates the cluster status in parallel,
 * then reloads the smart data; any exception is only logged.
 */
internal suspend fun batchDeleteLinkagerule(
    datas: Pair<List<String>, List<String>>,
    smartViewModel: SmartViewModel,
    ruleIds: String
) {
    try {
        val deviceIds = datas.first
        val ruleIdList = datas.second
        withContext(Dispatchers.IO) {
            // Deletion runs only when ruleIds is non-empty and the flag cached for this task id is
            // false; otherwise the job only logs.
            val defer = async {
                val deleteRuleCache =
                    TemplatePositionCache.getInstance().getFlag(smartViewModel.taskId)
                if (!TextUtils.isEmpty(ruleIds) && !deleteRuleCache) {
                    val result = smartViewModel.deleteDeviceRules(ruleIds)
                    // A null result skips the loop, and each returned rule id has its stored
                    // boolean set to false.
                    result?.forEach {
                        MMKVTool.getMMKV(smartViewModel.context).putBoolean(it, false)
                        L.i(smartViewModel.logTag, "Delete associated device successfully ruleId：$it")
                    }
                    L.i(smartViewModel.logTag, "Delete LinkageRule deleteRuleCache: $deleteRuleCache")
                } else {
                    L.i(smartViewModel.logTag, "Not Delete LinkageRule deleteRuleCache: $deleteRuleCache")
                }
            }
            val deferStatus = async {
                smartViewModel.updateDeviceCluster(ruleIdList)
            }
            // Both awaits sit inside withContext, so getSmartData starts only after both jobs
            // finish, and a failure in either reaches the catch below.
            defer.await()
            deferStatus.await()
        }
        smartViewModel.getSmartData()
    }catch (e : Exception){
        L.e(smartViewModel.logTag, "batchDeleteLinkagerule exception $e")
    }
}
