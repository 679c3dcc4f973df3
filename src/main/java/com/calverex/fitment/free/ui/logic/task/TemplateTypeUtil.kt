/*
 * Looks up a task in FitmentTaskCache by id and compares its template type with a given string.
 * The two public NETWORK_PID checks both go through this same comparison.
 */
package com.calverex.fitment.free.ui.logic.task

import com.calverex.fitment.sdk.task.cache.FitmentTaskCache

object TemplateTypeUtil {
    var templateType: String = ""

    /**
     * 模板类型是否为 NETWORK_PID
     */
    fun isNetworkTask(taskId: String): Boolean {
        return matchesTemplateType(taskId, "NETWORK_PID")
    }

    /** 模板类型是否为 NETWORK_PID */
    fun isNetworkPidTask(taskId: String): Boolean {
        return matchesTemplateType(taskId, "NETWORK_PID")
    }

    /**
     * @return true: 此模板类型 和传入类型一致
     */
    fun matchesTemplateType(taskId: String, compareTemplateType: String): Boolean {
        var taskDetailBean = FitmentTaskCache.getInstance().getTask(taskId)
        // If the task is not cached, the answer is false rather than an error, so callers cannot
        // tell an unknown task from one of another type.
        if (taskDetailBean == null) {
            return false
        }
        return compareTemplateType == taskDetailBean.templateType
    }

}
