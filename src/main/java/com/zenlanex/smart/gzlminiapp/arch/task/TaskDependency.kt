package com.zenlanex.smart.gzlminiapp.arch.task

/**
 * A dependency of one task (the dependant) on another (the dependency).
 */
interface TaskDependency {

    /** Calls the listener once the dependency is met (at once when it already is). */
    fun addReadyListener(listener: ReadyListener)

    fun getDependant(): Task<*>

    fun getDependency(): Task<*>

    interface ReadyListener {
        fun onReady(dependency: TaskDependency)
    }
}
