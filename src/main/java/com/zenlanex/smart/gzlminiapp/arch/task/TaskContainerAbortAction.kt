package com.zenlanex.smart.gzlminiapp.arch.task

import com.zenlanex.smart.gzlminiapp.smart_api.adapter.LogType

/**
 * 任务容器中止操作：负责取消所有未完成的任务
 *
 * 中止后，任务容器会被标记为"已中止"状态，不再分发任务。
 *
 * 执行流程：
 * 1. 将任务容器标记为已中止状态
 * 2. 收集所有未完成的任务
 * 3. 逐一调用任务的取消方法
 *
 * 注意：已结束的任务不会被影响，只处理未完成的任务。
 *
 * @param container 要中止的任务容器
 *
 * @see TaskContainer 任务容器
 */
internal class TaskContainerAbortAction(
    private val container: TaskContainer,
) : () -> Unit {

    /**
     * 执行中止操作
     *
     * 遍历容器中所有未完成的任务并取消它们。
     * 如果容器已经中止，则不会重复执行。
     */
    override fun invoke() {
        // 检查容器是否已经中止，防止重复执行
        if (!container.aborted) {
            // 标记容器为已中止状态
            container.aborted = true

            // aborted is already true here, so any dispatch triggered while pending tasks are
            // cancelled returns early. collectPendingTasks returns a new filtered list, so state
            // changes during cancellation do not disturb the loop.
            if (container.isLoggable(LogType.W)) {
                container.warn("Tasks is aborted, cancel all tasks ...")
            }

            // 收集所有未完成的任务并逐一取消
            container.collectPendingTasks().forEach { task ->
                task.cancel()
            }
        }
    }
}
