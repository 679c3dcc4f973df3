package com.zenlanex.smart.gzlminiapp.arch.task

/**
 * Hears the lifecycle of the tasks of a TaskContainer.
 */
interface TaskLifecycleListener {

    fun onTasksReady(tasks: List<Task<*>>)

    fun onTaskStarted(task: Task<*>)

    fun <T> onTaskCompleted(task: Task<T>, result: T)

    fun onTaskError(task: Task<*>, error: Throwable)

    fun onTaskCanceled(task: Task<*>)
}
