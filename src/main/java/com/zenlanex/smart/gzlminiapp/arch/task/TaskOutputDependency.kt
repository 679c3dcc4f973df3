package com.zenlanex.smart.gzlminiapp.arch.task

import androidx.annotation.GuardedBy

/**
 * 任务输出依赖关系类：表示任务间的数据依赖关系
 *
 * 本类实现了TaskDependency接口，用于表示两个任务之间的数据流关系。
 * 它将一个任务的输出连接到另一个任务的输入，建立生产者-消费者模型。
 *
 * 主要功能：
 * 1. 连接Task.Output和Task.Input
 * 2. 实现数据传递的订阅-发布机制
 * 3. 管理依赖关系的就绪状态
 * 4. 提供依赖任务和提供方任务的引用
 *
 * 数据流方向：
 * - dependency 的 output → dependant 的 input
 * 即：被依赖的任务(taskOutput的所有者)输出数据供dependant使用
 *
 * @param T 依赖数据的类型
 * @param taskInput 依赖任务的输入，用于接收数据
 * @param taskOutput 被依赖任务的输出，用于提供数据
 *
 * @see TaskDependency 任务依赖关系接口
 * @see Task.Input 任务输入
 * @see Task.Output 任务输出
 */
class TaskOutputDependency<T>(
        val taskInput: Task.Input<T>,
        val taskOutput: Task.Output<T>
) : TaskDependency {

    /**
     * 就绪标记：标记依赖是否已满足
     */
    private var ready = false

    /**
     * 依赖就绪监听器列表
     * 使用@GuardedBy注解表明需要加锁访问
     */
    @GuardedBy("listeners")
    private val listeners = mutableListOf<TaskDependency.ReadyListener>()

    /**
     * 依赖任务（需要等待数据的接收方）
     * 通过taskInput的所有者获取
     */
    private val dependant: Task<*> = taskInput.getTask()

    /**
     * 被依赖任务（数据提供方）
     * 通过taskOutput的所有者获取
     */
    private val dependency: Task<*> = taskOutput.getTask()

    /**
     * 初始化块：设置输出数据的订阅处理
     * 注册一个订阅者，当输出产生数据或错误时通知输入
     */
    init {
        // The subscription is registered in the constructor, so the dependency listens from the
        // moment it is created.
        taskOutput.subscribe(object : Task.Output.Subscription<T> {
            /**
             * 数据就绪回调
             * 当输出产生数据时，传递给输入并标记为就绪
             *
             * @param value 输出的数据值
             */
            override fun onValue(value: T) {
                // The value is set before markReady, so ready listeners see the input already
                // filled.
                taskInput.setValue(value)
                markReady()
            }

            /**
             * 错误回调
             * 当输出产生错误时，传递给输入；
             * 如果taskInput.isRequired()为false，仍标记为就绪
             *
             * @param error 输出产生的错误
             */
            override fun onError(error: Throwable) {
                taskInput.setError(error)
                // If the input is required, an error never marks the dependency ready, and its
                // listeners are never notified.
                if (!taskInput.isRequired()) {
                    markReady()
                }
            }
        })
    }

    /**
     * 添加依赖就绪监听器
     * 如果依赖已就绪，立即通知监听器；否则保存监听器。
     *
     * @param listener 要添加的就绪监听器
     */
    override fun addReadyListener(listener: TaskDependency.ReadyListener) {
        synchronized(listeners) {
            // Checked under the same lock as markReady, so a listener is either notified now or
            // stored before notification runs.
            if (isReady()) {
                listener.onReady(this)
            } else {
                listeners.add(listener)
            }
        }
    }

    /**
     * 返回需要等待数据的依赖任务
     *
     * @return 依赖任务实例
     */
    override fun getDependant(): Task<*> {
        return dependant
    }

    /**
     * 返回提供数据的被依赖任务
     *
     * @return 被依赖任务实例
     */
    override fun getDependency(): Task<*> {
        return dependency
    }

    /**
     * 检查依赖是否已就绪
     *
     * @return 如果依赖已满足，返回true；否则返回false
     */
    fun isReady(): Boolean {
        return ready
    }

    /**
     * 标记依赖为就绪状态
     * 通知所有等待的监听器，然后清空监听器列表。
     *
     * @throws IllegalStateException 如果依赖已经处于就绪状态
     */
    fun markReady() {
        synchronized(listeners) {
            // A second call throws IllegalStateException.
            check(!isReady())

            ready = true
            // Listeners are called while this lock is held.
            listeners.forEach {
                it.onReady(this)
            }
            listeners.clear()
        }
    }
}
