/*
 * Declares the view callbacks and the presenter base for a screen that shows a project, a
 * per-status summary of its tasks, and the tasks themselves.
 */
package com.calverex.fitment.free.ui.contract

import com.calverex.fitment.free.ui.data.TaskStateRecord
import com.calverex.fitmentsdk.free.api.bean.ProjectDetail
import com.calverex.fitmentsdk.free.api.bean.TaskRecord
import com.calverex.smart.android.mvp.presenter.BasePresenter

interface FreeDetailContract {

    interface ITaskDetailView{
        fun showProjectDetail(projectDetail: ProjectDetail)

        fun showTaskStates(data: List<TaskStateRecord>?)

        fun showTasks(data: List<TaskRecord>?)

        fun showToast(tip: String?)

        /**
         * Receives the outcome of checking one task, together with the project and the task it
         * belongs to.
         */
        fun onTaskChecked(isChanged: Boolean, projectDetail: ProjectDetail, taskRecord: TaskRecord)
    }

    abstract class IFreeDetailPresenter: BasePresenter()

}
