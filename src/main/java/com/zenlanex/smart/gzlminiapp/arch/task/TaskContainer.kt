/*
 * Runs a set of tasks on the scheduler thread and reports one overall outcome to an
 * ExecutionCallback. Tasks are registered through createTask until execute runs on the scheduler.
 * execute then dispatches the start tasks from the dependency analyzer and makes the container the
 * ready listener of every other task, so each of those is dispatched when onDependenciesReady
 * fires. State changes (1 submitted, 2 started, 3 completed, 4 failed, 5 cancelled) go through
 * setTaskState and then listener notification. Each end state calls checkAllTasksEnded, which
 * settles success, failure or abort once no task is submitted or started. The volatile aborted
 * flag is the only state meant to be read across threads, and it stops further dispatch.
 */
package com.zenlanex.smart.gzlminiapp.arch.task

import android.os.SystemClock
import androidx.annotation.AnyThread
import androidx.annotation.GuardedBy
import com.zenlanex.smart.gzlminiapp.arch.TaskScheduler
import com.zenlanex.smart.gzlminiapp.arch.assertOnSchedulerThread
import com.zenlanex.smart.gzlminiapp.core.api.utils.Loggable
import com.zenlanex.smart.gzlminiapp.core.api.utils.Tag
import com.zenlanex.smart.gzlminiapp.smart_api.adapter.LogType

/**
 * 任务容器：管理任务的调度、执行、生命周期和依赖关系
 *
 * 本类是任务管理的核心组件，负责：
 * 1. 任务的创建和注册
 * 2. 任务生命周期的协调和回调分发
 * 3. 任务依赖关系的构建和管理
 * 4. 任务执行状态的跟踪和统计
 * 5. 跨线程任务调度和执行控制
 *
 * 线程模型：
 * - 实现TaskDependencyManager.ReadyListener，接收依赖就绪回调
 * - 具体的业务方法都会先检查当前是否运行在调度器线程
 * - 在任务调度器的线程中执行
 *
 * 状态管理：
 * - 维护任务的完整生命周期
 * - 支持中止
 *
 * @param scheduler 任务调度器，负责跨线程任务执行
 *
 * @see Task 单个任务的抽象实现
 * @see TaskDependencyManager 依赖管理器
 * @see TaskDependencyAnalyzer 依赖分析器
 * @see ExecutionCallback 执行回调接口
 * @see TaskLifecycleListener 任务生命周期监听
 */
class TaskContainer(
        private val scheduler: TaskScheduler
) : TaskDependencyManager.ReadyListener, Loggable {

    // ==================== 成员变量 ====================

    /**
     * 日志标签，用作日志打印，使用{id}代表任务容器的唯一标识符
     */
    private val tag = Tag("TaskContainer(#{id})")

    /**
     * 开始执行的时间戳
     */
    private var startTime = 0L

    /**
     * 任务是否中止运行，volatile标记，用于跨线程通信
     */
    @Volatile
    internal var aborted: Boolean = false

    /**
     * 执行回调，用于通知任务执行的结果状态
     */
    private var callback: ExecutionCallback? = null

    /**
     * 是否所有任务已经结束
     */
    private var finished: Boolean = false

    /**
     * 依赖分析器，负责构建和分析任务依赖图
     */
    private val dependencyAnalyzer = TaskDependencyAnalyzer()

    /**
     * 当前容器中所有任务的映射表
     * Key: 任务ID, Value: 任务对象
     */
    private val tasks = mutableMapOf<Int, Task<*>>()

    /**
     * 已完成任务的映射表
     * Key: 任务ID, Value: 任务对象
     */
    private val completedTasks = mutableMapOf<Int, Task<*>>()

    /**
     * 任务生命周期监听器列表
     * 用于外部监听任务状态变化，访问时需持有该列表的锁
     */
    @GuardedBy("lifecycleListeners")
    private val lifecycleListeners = mutableListOf<TaskLifecycleListener>()

    // 以下数据仅在对应日志级别开启时记录，用于统计耗时。
    /**
     * 任务就绪时间映射：记录每个任务变为就绪状态的时间
     */
    private val readyTimes = mutableMapOf<Task<*>, Long>()

    /**
     * 任务执行时间映射：记录每个任务开始执行的时间
     */
    private val startTimes = mutableMapOf<Task<*>, Long>()

    /**
     * 是否接受新任务
     * false时表示容器已开始执行，不再接受新任务
     */
    private var acceptingTasks = true

    // ==================== 私有方法 ====================

    /**---- 任务管理相关 ----*/

    /**
     * 添加任务到容器中
     *
     * @param task 要添加的任务
     * @throws IllegalStateException 如果任务ID已存在
     */
    private fun addTask(task: Task<*>) {
        // Every mutating method asserts the scheduler thread, because the maps here are plain
        // unsynchronized collections. A duplicate task ID fails the check with
        // IllegalStateException before either map is touched.
        scheduler.assertOnSchedulerThread()
        check(tasks.containsKey(task.getId()).not())

        tasks[task.getId()] = task
        // Registering the task as a graph node lets getAllTasks consider it when execute picks the
        // tasks to dispatch first.
        dependencyAnalyzer.addTask(task)

        if (isLoggable(LogType.D)) {
            debug("Task ${task.getName()} is added")
        }
    }

    // ==================== 生命周期回调相关 ====================

    /**
     * 通知任务被取消
     *
     * @param task 被取消的任务
     */
    private fun notifyTaskCancelled(task: Task<*>) {
        scheduler.assertOnSchedulerThread()
        if (isLoggable(LogType.W)) {
            warn(">>> Task CANCELED: ${task.getName()}")
        }

        // Listeners run while the list lock is held, so another thread that locks the same list
        // waits until every callback has returned.
        synchronized(lifecycleListeners) {
            lifecycleListeners.forEach {
                it.onTaskCanceled(task)
            }
        }
    }

    /**
     * 通知任务完成
     *
     * @param task 完成的任务
     */
    private fun<T> notifyTaskCompleted(task: Task<T>, result: T) {
        scheduler.assertOnSchedulerThread()
        if (isLoggable(LogType.I)) {
            // Example: ready at 1000, started at 1040, completed at 1300 logs "ready: 40ms,
            // execute: 260ms". Ready times are only recorded when debug logging is on. With info
            // on and debug off, the missing ready time counts as 0, so "ready" shows the raw start
            // timestamp.
            info(">>> Task COMPLETED: ${task.getName()}, ready: ${(startTimes[task] ?: 0L) - (readyTimes[task] ?: 0L)}ms, execute: ${SystemClock.elapsedRealtime() - (startTimes[task] ?: 0L)}ms")
        }

        synchronized(lifecycleListeners) {
            lifecycleListeners.forEach {
                it.onTaskCompleted(task, result)
            }
        }
    }

    /**
     * 通知任务执行错误
     *
     * @param task 失败的任务
     * @param error 错误信息
     */
    private fun notifyTaskError(task: Task<*>, error: Throwable) {
        scheduler.assertOnSchedulerThread()
        if (isLoggable(LogType.E)) {
            error(">>> Task ERROR: ${task.getName()}, error: ${error.message}")
        }

        synchronized(lifecycleListeners) {
            lifecycleListeners.forEach {
                it.onTaskError(task, error)
            }
        }
    }

    /**
     * 通知多个任务已就绪
     *
     * 就绪的任务可以被调度器执行
     *
     * @param tasks 就绪的任务列表
     */
    private fun notifyTasksReady(tasks: List<Task<*>>) {
        scheduler.assertOnSchedulerThread()

        if (isLoggable(LogType.D)) {
            val now = SystemClock.elapsedRealtime()
            debug(buildString {
                tasks.forEach {
                    // The ready timestamps are written inside the log-building lambda, so
                    // readyTimes is filled only when debug logging is enabled.
                    readyTimes[it] = now
                }
                append(">>> Tasks READY: ")
                append(tasks.joinToString { task -> task.getName() })
            })
        }

        synchronized(lifecycleListeners) {
            lifecycleListeners.forEach {
                // Each listener gets its own copy of the list, so one listener changing it cannot
                // affect the others.
                it.onTasksReady(tasks.toList())
            }
        }
    }

    /**
     * 通知任务开始执行
     *
     * @param task 开始执行的任务
     */
    private fun notifyTaskStarted(task: Task<*>) {
        scheduler.assertOnSchedulerThread()

        if (isLoggable(LogType.I)) {
            // The start time is stored only at info level, which is the same level that later
            // reads it in notifyTaskCompleted.
            startTimes[task] = SystemClock.elapsedRealtime()
            info(">>> Task STARTED: ${task.getName()}")
        }

        synchronized(lifecycleListeners) {
            lifecycleListeners.forEach {
                it.onTaskStarted(task)
            }
        }
    }

    /**
     * 设置任务状态（内部方法，不触发回调）
     *
     * @param task 要设置状态的任务
     * @param newState 新状态
     * @throws IllegalArgumentException 如果任务不在容器中
     */
    private fun setTaskState(task: Task<*>, @Task.TaskState newState: Int) {
        (tasks[task.getId()] ?:
        throw IllegalArgumentException("Task ${task.getName()} is not in the task container")
        ).setState(newState)
    }

    /**
     * 收集所有未完成的任务（状态不大于2，即尚未开始或已提交、已开始）
     *
     * @return 未完成的任务列表
     */
    internal fun collectPendingTasks(): List<Task<*>> {
        // Any state up to 2 counts as pending: never dispatched, submitted or started. The abort
        // action cancels exactly these tasks.
        return tasks.values.filter { task -> task.getState() <= 2 }
    }

    /**
     * 检查任务执行是否全部结束(成功/失败/中止)
     *
     * 当所有任务完成后，调用相应的回调方法
     */
    private fun checkAllTasksEnded() {
        // 1: 已提交, 2: 已开始
        if (tasks.values.any { task ->
                    task.getState() == 1 || task.getState() == 2
            })
            // The outcome is deferred while any task is submitted or started. Tasks in other
            // states, including ones that were never dispatched because a dependency failed, do
            // not hold it back.
            return
        // Reaching the end a second time, for example through a cancel after the outcome was
        // reported, throws instead of calling the callback again.
        check(!finished)

        val endTime = SystemClock.elapsedRealtime()
        if (isLoggable(LogType.I)) {
            info(">>>>>>>>>>>>> END EXECUTING <cost ${endTime - startTime}ms>")
        }

        // execute stores the callback before dispatching anything, so a null value here fails with
        // IllegalArgumentException.
        val callback = requireNotNull(this@TaskContainer.callback)

        // Success requires every registered task to be in completedTasks. Example: 3 tasks, 2
        // completed and 1 cancelled by an abort gives sizes 2 and 3, no failures, so the result is
        // onAborted.
        if (completedTasks.size == tasks.size) {
            // 所有任务已成功完成
            callback.onTasksSucceeded(completedTasks.values.toList())
        } else {
            // 4: 执行失败
            val failedTasks = tasks.values.filter {
                it.getState() == 4
            }
            // A failure outranks an abort: if even one task is in state 4, onTasksFailed is
            // reported with all tasks.
            if (!failedTasks.isEmpty()) {
                // 某些任务执行失败
                callback.onTasksFailed(tasks.values.toList(), failedTasks)
            } else {
                // 任务被中止，但是并没有执行失败
                check(aborted) { "Task container is not aborted, but not all tasks are ended" }
                callback.onAborted()
            }
        }
        // This is set only after the callback returns, so an exception thrown by the callback
        // leaves finished false.
        finished = true
    }

    // ==================== 公开方法 ====================

    /**---- Task生命周期回调接口 ----*/

    /**
     * 分发任务到调度器执行
     *
     * 即任务被标记为：已就绪，并且通知任务已就绪
     *
     * @param tasks 要分发的任务列表
     */
    fun dispatchTasks(tasks: List<Task<*>>) {
        scheduler.assertOnSchedulerThread()

        // After an abort nothing new is submitted. Tasks still waiting on dependencies stay out of
        // states 1 and 2, so they do not block the end check.
        if (aborted) return

        for (task in tasks) {
            // 1: 已提交
            setTaskState(task, 1)
        }

        // Listeners learn that the tasks are ready before the scheduler is handed them to run.
        notifyTasksReady(tasks)

        scheduler.dispatch(tasks)
    }

    /**
     * 标记任务开始执行
     *
     * @param task 开始执行的任务
     */
    fun startTask(task: Task<*>) {
        scheduler.assertOnSchedulerThread()

        // 2: 已开始
        setTaskState(task, 2)
        // startTask is expected to be called after dispatchTasks has set the state to 1.
        // setTaskState itself does not check the previous state.
        notifyTaskStarted(task)
    }

    /**---- 调度器交互方法 ----*/

    /**
     * 通过调度器执行代码块
     *
     * @param block 要执行的代码块
     */
    fun postBlock(block: () -> Unit) {
        scheduler.post(block)
    }

    /**
     * 通过调度器排队执行代码块
     *
     * @param block 要执行的代码块
     */
    fun postBlockLater(block: () -> Unit) {
        scheduler.postLater(block)
    }

    /**
     * 在调度器中配置容器
     *
     * @param block 配置代码块，TaskContainer作为参数传入
     */
    @AnyThread
    fun setup(block: TaskContainer.() -> Unit) {
        // Posting with postLater moves the configuration onto the scheduler thread, where
        // createTask's thread assertion passes.
        scheduler.postLater { block(this) }
    }

    // ==================== 实现父类的abstract/interface方法（protected/public） ====================

    /**
     * 依赖就绪回调，当所有依赖关系满足时触发
     *
     * 直接分发任务，交给调度器执行
     *
     * @param task 就绪的任务
     * @param dependencies 该任务的依赖关系列表
     */
    override fun onDependenciesReady(task: Task<*>, dependencies: List<TaskDependency>) {
        // Each task whose dependencies are met is dispatched alone, as a one-element list.
        dispatchTasks(listOf(task))
    }

    /**
     * 创建任务并添加到容器中
     *
     * @param block 任务配置代码块
     * @return 创建的任务对象
     * @throws IllegalStateException 如果容器已不接受新任务或任务ID已存在
     */
    fun <T : Task<*>> createTask(block: TaskContainer.() -> T): T {
        scheduler.assertOnSchedulerThread()

        // Once execute has begun dispatching, acceptingTasks is false and any further createTask
        // call throws.
        check(acceptingTasks)

        // The block builds the task with the container as receiver. The task is registered only
        // after the block returns.
        val task = block.invoke(this)
        addTask(task)
        return task
    }

    /**
     * 创建任务依赖管理器
     *
     * @param task 任务对象
     * @return 任务依赖管理器
     */
    fun createDependencyManager(task: Task<*>): TaskDependencyManager {
        return TaskDependencyManager(task, dependencyAnalyzer)
    }

    /**
     * 开始执行任务容器。
     *
     * 0: 本代码可以在任意线程调用
     *
     * 1：所有任务在调用本方法之前都必须创建完成，执行开始后本容器不接受新的任务
     *
     * 2：该函数内部会将执行逻辑交给调度器处理。
     *
     * @param callback 执行回调，用于接收执行结果
     */
    @AnyThread
    fun execute(callback: ExecutionCallback) {
        if (isLoggable(LogType.I)) {
            info(">>>>>>>>>>>>> START EXECUTING")
        }
        // The clock starts on the calling thread before the post, so the reported cost includes
        // the time spent waiting in the scheduler queue.
        startTime = SystemClock.elapsedRealtime()

        scheduler.postLater {
            // If the container was aborted before this block runs, onAborted is called directly
            // and this.callback stays null.
            if (aborted) {
                callback.onAborted()
                return@postLater
            }

            check(tasks.isNotEmpty()) { "Cannot start task container with no tasks" }
            // A non-null callback means an earlier execute already passed this point.
            check(this@TaskContainer.callback == null) { "Cannot execute task container more than once" }

            // 分发启动任务，其余任务监听各自的依赖就绪
            val startUpTasks = dependencyAnalyzer.getAllTasks()
            check(startUpTasks.isNotEmpty()) { "Cannot find start up tasks" }
            // The callback must be stored before dispatchTasks, because checkAllTasksEnded
            // requires it as soon as any task ends.
            this.callback = callback

            // From here on, createTask rejects new tasks, so the task map is fixed for the rest of
            // this run.
            acceptingTasks = false

            dispatchTasks(startUpTasks)

            // The start tasks are excluded because they were already dispatched. Every other task
            // is dispatched only through the onDependenciesReady callback registered here.
            val outsideTasks = tasks.values.filter { it !in startUpTasks }
            outsideTasks.forEach {
                it.getDependencyManager().setReadyListener(this@TaskContainer)
            }
        }
    }

    // ==================== 任务状态变更接口 ====================

    /**
     * 取消指定任务
     *
     * @param task 要取消的任务
     * @throws IllegalArgumentException 如果任务不在容器中
     */
    fun cancelTask(task: Task<*>) {
        scheduler.assertOnSchedulerThread()

        // 5: 已取消
        setTaskState(task, 5)
        notifyTaskCancelled(task)
        checkAllTasksEnded()
    }

    /**
     * 标记任务完成
     *
     * @param task 完成的任务
     * @throws IllegalArgumentException 如果任务不在容器中
     */
    fun<T> completeTask(task: Task<T>, result: T) {
        scheduler.assertOnSchedulerThread()

        // 3: 已完成
        setTaskState(task, 3)
        // completedTasks is only added to, and its size is compared with tasks in
        // checkAllTasksEnded to decide success.
        completedTasks[task.getId()] = task

        notifyTaskCompleted(task, result)
        // The end check runs after the listeners, so lifecycle listeners see the last task event
        // before the ExecutionCallback reports the outcome.
        checkAllTasksEnded()
    }

    /**
     * 标记任务失败
     *
     * @param task 失败的任务
     * @param error 错误信息
     * @throws IllegalArgumentException 如果任务不在容器中
     */
    fun failTask(task: Task<*>, error: Throwable) {
        scheduler.assertOnSchedulerThread()

        // 4: 执行失败
        setTaskState(task, 4)

        // The failure is recorded as state 4 before the listeners run, so the end check can pick
        // this task up as failed.
        notifyTaskError(task, error)
        checkAllTasksEnded()
    }

    // ==================== 日志相关接口实现 ====================

    override fun debug(message: String) {
        // All logging methods delegate to the tag, whose pattern identifies this container in
        // every log line.
        tag.debug(message)
    }

    override fun error(message: String) {
        tag.error(message)
    }

    override fun info(message: String) {
        tag.info(message)
    }

    override fun verbose(message: String) {
        tag.verbose(message)
    }

    override fun warn(message: String) {
        tag.warn(message)
    }

    override fun exception(ex: Exception, message: String) {
        tag.exception(ex, message)
    }

    override fun isLoggable(level: LogType): Boolean {
        return tag.isLoggable(level)
    }

    /**
     * 内部类接口声明：执行回调定义了容器运行结束之后，无论是遇到失败还是中止，或者是成功，
     * 执行回调函数，回调所有状态
     */
    interface ExecutionCallback {

        /**
         * 部分任务执行失败回调
         *
         * @param allTasks 所有注册到容器的任务列表
         * @param failedTasks 执行失败的任务列表
         */
        fun onTasksFailed(allTasks: List<Task<*>>, failedTasks: List<Task<*>>)

        /**
         * 所有任务执行成功回调
         *
         * @param tasks 执行成功的任务列表
         */
        fun onTasksSucceeded(tasks: List<Task<*>>)

        /**
         * 任务执行中止回调
         */
        fun onAborted()
    }
}
