package com.zenlanex.smart.gzlminiapp.arch.task

/**
 * 任务执行依赖状态监听器类
 *
 * 用于监听被依赖任务的状态变化，当被依赖任务完成时，
 * 自动将所属的依赖关系标记为就绪状态。
 *
 * 工作原理：
 * 1. 监听被依赖任务的状态变化
 * 2. 当状态变为3（已完成）时
 * 3. 调用owner.markReady()标记依赖就绪
 *
 * 注意：
 * - 使用lateinit属性，必须在使用前完成初始化
 * - 只关注完成状态，忽略其他状态变化
 *
 * @see TaskExecutionDependency 任务执行依赖关系类
 * @see Task.TaskStateListener 任务状态监听器接口
 */
class TaskExecutionDependencyStateListener : Task.TaskStateListener {

    /**
     * 延迟初始化的拥有者依赖关系实例
     * 必须在使用前完成初始化，否则会抛出异常
     */
    lateinit var owner: TaskExecutionDependency

    /**
     * 任务状态变化回调
     *
     * 当被依赖任务状态发生变化时触发，检查是否变为完成状态，
     * 如果是则标记所属依赖关系为就绪状态。
     *
     * @param task 状态变化的被依赖任务
     * @param newState 任务的新状态
     */
    override fun onStateChanged(task: Task<*>, @Task.TaskState newState: Int) {
        // 3: 被依赖任务完成时，标记依赖就绪
        if (newState == 3) {
            // Only a transition to state 3 marks the owner ready. Since markReady throws on a
            // second call, this may only fire once per owner.
            owner.markReady()
        }
    }
}
