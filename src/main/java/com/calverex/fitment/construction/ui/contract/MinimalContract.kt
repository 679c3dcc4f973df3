package com.calverex.fitment.construction.ui.contract

import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean

/**
 * Contract for the task page and the results it is shown.
 */
interface MinimalContract {
    /**
     * Every task argument is nullable, so each callback must cope with a null task, including
     * create, delete and save. Execution success and failure are reported through separate
     * callbacks, and the execution result carries the linkage rules alongside the task.
     */
    interface IMinimalView {

        /**
         * 任务更新
         *
         * @param fitmentTask
         */
        fun onTaskUpdated(fitmentTask: ThingFitmentTaskDetailBean?)

        /**
         * 任务删除
         *
         * @param fitmentTask
         */
        fun onTaskDeleted(fitmentTask: ThingFitmentTaskDetailBean?)

        /**
         * 任务创建
         *
         * @param fitmentTask
         */
        fun onTaskCreated(fitmentTask: ThingFitmentTaskDetailBean?)

        /**
         * 隐藏dialog
         */
        fun hideLoading()

        /**
         * 任务详情
         *
         * @param fitmentTask
         */
        fun onTaskDetailLoaded(fitmentTask: ThingFitmentTaskDetailBean?)

        /**
         * 联动信息加载
         *
         * @param linkRuleList
         */
        fun onLinkRulesLoaded(linkRuleList: List<TaskLinkageRules>?)

        /**
         * 任务执行
         *
         * @param asyncExecuteTask
         * @param linkRuleList
         * @param fitmentTask
         */
        fun onTaskExecuteResult(
            asyncExecuteTask: Boolean?,
            linkRuleList: List<TaskLinkageRules>?,
            fitmentTask: ThingFitmentTaskDetailBean?
        )

        /**
         * 任务执行错误
         *
         * @param name
         * @param errorCode
         * @param errorMessage
         */
        fun onTaskExecuteError(name: String?, errorCode: String?, errorMessage: String?)

        /**
         * 任务保存
         *
         * @param fitmentTask
         */
        fun onTaskSaved(fitmentTask: ThingFitmentTaskDetailBean?)

        /**
         * 刷新
         */
        fun refresh()
    }
}
