package com.zenlanex.smart.gzlminiapp.arch.task

import androidx.annotation.GuardedBy

/**
 * 任务执行依赖关系类
 *
 * 表示任务执行的依赖关系：当被依赖任务完成后，依赖任务才能开始执行。
 * 这是实现任务依赖管理系统的核心组件之一。
 *
 * 主要功能：
 * 1. 实现TaskDependency接口，提供依赖关系基本功能
 * 2. 管理就绪状态和监听器列表
 * 3. 在条件满足时通知监听器
 *
 * 使用场景：
 * - 表示非输入输出的任务依赖关系
 * - 协调任务的执行顺序
 *
 * 注意：
 * - 属性使用lateinit，需在使用前完成初始化
 * - 监听器列表的访问需持有该列表的锁
 * - 只能通过markReady()方法标记为就绪状态
 *
 * @see TaskDependency 任务依赖关系接口
 * @see TaskExecutionDependencyStateListener 状态监听器
 */
class TaskExecutionDependency : TaskDependency {

    /**
     * 延迟初始化的依赖监听器列表
     * 使用@GuardedBy注解表明需要锁保护
     */
    @GuardedBy("listeners")
    lateinit var listeners: MutableList<TaskDependency.ReadyListener>

    /**
     * 是否已就绪
     * 默认为false（未就绪）
     */
    private var ready = false

    /**
     * 延迟初始化的依赖任务
     */
    @get:JvmName("dependantTask")
    lateinit var dependant: Task<*>

    /**
     * 延迟初始化的被依赖任务
     */
    @get:JvmName("dependencyTask")
    lateinit var dependency: Task<*>

    /**
     * 添加依赖准备完成监听器
     *
     * 如果被依赖任务已完成，则立即通知监听器；
     * 如果已失败或已取消，则忽略；
     * 否则将监听器添加到列表中。
     *
     * @param listener 要添加的监听器
     */
    override fun addReadyListener(listener: TaskDependency.ReadyListener) {
        // listeners is lateinit and must be assigned before this call. Reading the state and
        // adding the listener happen under the same lock that markReady holds while notifying.
        synchronized(listeners) {
            when (getDependency().getState()) {
                // 3: 任务已完成，立即通知监听器
                3 -> {
                    // The listener is notified right away on the calling thread and is never
                    // stored.
                    listener.onReady(this)
                }
                // 4: 执行失败, 5: 已取消，不添加监听器
                4, 5 -> {
                    // ignore
                }
                // 其他情况，正常添加监听器
                else -> {
                    // Stored listeners are notified once by markReady, which then clears the list.
                    listeners.add(listener)
                }
            }
        }
    }

    /**
     * 获取依赖任务（实现TaskDependency接口）
     *
     * @return 被依赖的任务
     */
    override fun getDependency(): Task<*> {
        return dependency
    }

    /**
     * 获取依赖方任务（实现TaskDependency接口）
     *
     * @return 依赖方任务
     */
    override fun getDependant(): Task<*> {
        return dependant
    }

    /**
     * 检查依赖是否已就绪
     *
     * @return 如果依赖条件已满足，返回true；否则返回false
     */
    fun isReady(): Boolean {
        return ready
    }

    /**
     * 标记依赖为就绪状态
     *
     * 将ready标志设为true，并通知所有监听器，
     * 然后清空监听器列表。
     *
     * 注意：
     * - 只能调用一次，重复调用会抛出异常
     *
     * @throws IllegalStateException 如果依赖已经处于就绪状态
     */
    fun markReady() {
        synchronized(listeners) {
            // A second markReady throws IllegalStateException.
            check(!isReady())

            ready = true
            listeners.forEach {
                it.onReady(this)
            }
            // Cleared so a listener is never notified twice and no references are held after
            // readiness.
            listeners.clear()
        }
    }
}
