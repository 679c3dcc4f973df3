/*
 * Loads a project's detail and checks single tasks through FreeFitmentManager, and passes each
 * result to the detail view. A successful load feeds the view in a fixed order: the detail, then a
 * count of tasks per status, then the raw task list. A task check result is written to MMKV under
 * the task id before the view is told. isRepair only changes which status names label the summary.
 */
package com.calverex.fitment.free.ui.contract.presenter

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import com.calverex.fitment.free.R
import com.calverex.fitment.free.ui.contract.FreeDetailContract
import com.calverex.fitment.free.ui.data.TaskStateRecord
import com.calverex.fitment.free.util.MMKVTool
import com.calverex.fitmentsdk.free.api.bean.ProjectDetail
import com.calverex.fitmentsdk.free.api.bean.TaskRecord
import com.calverex.fitmentsdk.free.api.call.ResultCall
import com.calverex.fitmentsdk.free.api.core.FreeFitmentManager
import com.calverex.fitmentsdk.free.api.utli.TaskStateName
import com.calverex.smart.android.common.utils.NetworkUtil
import com.calverex.smart.api.MicroContext

class FreeProjectDetailPresenter(
    val context: Context,
    val view: FreeDetailContract.ITaskDetailView,
    private val isRepair: Boolean
) : FreeDetailContract.IFreeDetailPresenter() {

    fun loadProjectDetail(recordId: String) {
        FreeFitmentManager.getProjectDetail(recordId, object : ResultCall<ProjectDetail> {

            override fun onSuccess(result: ProjectDetail) {
                // A callback can arrive after the screen has closed, and this check skips updates
                // to a finishing or destroyed activity. A context that is not an activity is never
                // checked.
                if (context is Activity && (context.isFinishing || context.isDestroyed)) {
                    return
                }
                view.showProjectDetail(result)
                val dataList = summarizeTaskStates(result.tasks)
                view.showTaskStates(dataList)
                view.showTasks(result.tasks)
            }

            override fun onError(errorMessage: String, errorCode: String) {
                if (context is Activity && (context.isFinishing || context.isDestroyed)) {
                    return
                }

                // The message is chosen in this order: no network first, then error code "103",
                // then the server's own message.
                if (!NetworkUtil.networkAvailable(MicroContext.getApplication())) {
                    view.showToast(MicroContext.getApplication().getString(R.string.x0))
                } else if (TextUtils.equals(errorCode, "103")) {
                    view.showToast(MicroContext.getApplication().getString(R.string.y0))
                } else {
                    view.showToast(errorMessage)
                }
            }
        })
    }

    fun queryTaskResult(projectDetail: ProjectDetail, taskRecord: TaskRecord) {
        FreeFitmentManager.finishTask(taskRecord.getTaskId(), object : ResultCall<Boolean> {

            override fun onSuccess(result: Boolean) {
                MMKVTool.getMMKV(context).putBoolean(taskRecord.getTaskId(), result)
                view.onTaskChecked(result, projectDetail, taskRecord)
            }

            override fun onError(errorMessage: String, errorCode: String) {
                // A failed request is reported to the view as false, and nothing is saved to MMKV.
                view.onTaskChecked(false, projectDetail, taskRecord)
            }
        })
    }

    // Counts tasks per status and builds one record per status, ordered by the status order value.
    private fun summarizeTaskStates(taskList: List<TaskRecord>?): List<TaskStateRecord> {

        val dataList: MutableList<TaskStateRecord> = ArrayList()

        val stateMap: MutableMap<Int, Int> = HashMap()

        // A null or empty list leaves the map empty, so the summary comes back as an empty list.
        if (taskList != null && taskList.isNotEmpty()) {
            for (tr: TaskRecord in taskList) {
                // Counts are only ever stored as non-null Ints, so the null check below always
                // passes. For example, statuses 2, 0, 2 give the map {2: 2, 0: 1}.
                if (stateMap.containsKey(tr.status)) {
                    val count = stateMap[tr.status]
                    if (count != null) {
                        stateMap[tr.status] = count + 1
                    }
                } else stateMap[tr.status] = 1
            }
        }
        // A HashMap has no fixed iteration order, so the records are built in any order and are
        // sorted below.
        for ((key, value) in stateMap) {
            dataList.add(
                TaskStateRecord(
                    key,
                    if (!isRepair) TaskStateName
                        .getTaskStateName(key) else TaskStateName
                        .getRepairStatusName(key),
                    value,
                    TaskStateName.getStateIndex(key)
                )
            )
        }
        // Sorts the records in ascending order of the value from getStateIndex, so the {2: 2, 0:
        // 1} example is ordered by that index and not by status number or count.
        if (dataList.size > 1) {
            dataList.sortWith { o1: TaskStateRecord, o2: TaskStateRecord ->
                compareValues(
                    o1.orderValue,
                    o2.orderValue
                )
            }
        }
        return dataList
    }
}
