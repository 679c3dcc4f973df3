package com.zenlanex.smart.gzlminiapp.arch

import com.zenlanex.smart.gzlminiapp.arch.task.Task

/**
 * The thread that a TaskContainer and its tasks run on.
 */
interface TaskScheduler {

    /** True when the caller runs on the scheduler's thread. */
    fun isOnSchedulerThread(): Boolean

    /** Runs the block now when on the scheduler's thread, else queues it there. */
    fun post(block: () -> Unit)

    /** Always queues the block on the scheduler's thread. */
    fun postLater(block: () -> Unit)

    /** Queues each task's execution on the scheduler's thread. */
    fun dispatch(tasks: List<Task<*>>) {
        tasks.forEach { task -> postLater { task.execute() } }
    }
}

/** Throws IllegalStateException when not called on the scheduler's thread. */
fun TaskScheduler.assertOnSchedulerThread() {
    check(isOnSchedulerThread()) { "Not on the scheduler thread: ${Thread.currentThread().name}" }
}
