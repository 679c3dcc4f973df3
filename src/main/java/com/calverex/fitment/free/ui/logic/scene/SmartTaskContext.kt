/*
 * Carries the state shared by the smart tasks of one save: the Android context, the rule, its ids,
 * the failure list, the map from virtual to real rule ids, and an optional latch.
 */
package com.calverex.fitment.free.ui.logic.scene

import android.content.Context
import com.calverex.fitment.interior.bean.TaskLinkageRules
import java.util.concurrent.CountDownLatch

class SmartTaskContext(
        val context: Context,
        val taskLinkageRules: TaskLinkageRules,
        val taskId: String,
        val dgId: String,
        val mutableList: MutableList<String>,
        val vtToRuleIdMap: MutableMap<String, String>,
        var countDownLatch: CountDownLatch? = null,
) {
    // The smart tasks report their failures into the caller's result list.
    val failures: MutableList<String>
        get() = mutableList
}
