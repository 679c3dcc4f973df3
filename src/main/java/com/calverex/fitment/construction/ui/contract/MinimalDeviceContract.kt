/*
 * Pairs an abstract presenter that loads task details, optionally as a refresh, with a view that
 * shows the loaded task or an empty state.
 */
package com.calverex.fitment.construction.ui.contract

import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean
import com.calverex.smart.android.mvp.presenter.BasePresenter

class MinimalDeviceContract {
    abstract class ITaskDevicePresenter : BasePresenter() {
        // 加载任务 details
        abstract fun getTaskDetail(isRefresh: Boolean = false)
    }

    interface ITaskDetailView {
        // 显示所有任务 details 信息
        fun showTaskDetail(fitmentTask: ThingFitmentTaskDetailBean?)

        fun showEmptyState()
    }
}
