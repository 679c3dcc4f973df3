package com.zenlanex.smart.gzlminiapp.arch.task

/**
 * The dependencies of one task: tells its ready listener when all of them are met.
 */
class TaskDependencyManager(
    private val task: Task<*>,
    private val analyzer: TaskDependencyAnalyzer
) : TaskDependency.ReadyListener {

    private val dependencies = mutableListOf<TaskDependency>()

    private val readyDependencies = mutableSetOf<TaskDependency>()

    private var readyListener: ReadyListener? = null

    /** Adds a dependency of the task, also to the container's dependency graph. */
    fun addDependency(dependency: TaskDependency) {
        synchronized(dependencies) {
            dependencies.add(dependency)
        }
        analyzer.addDependency(dependency.getDependant(), dependency.getDependency())
    }

    fun getDependencies(): List<TaskDependency> = synchronized(dependencies) { dependencies.toList() }

    /** Sets the listener and starts listening to every dependency. */
    fun setReadyListener(listener: ReadyListener) {
        readyListener = listener
        getDependencies().forEach { it.addReadyListener(this) }
    }

    override fun onReady(dependency: TaskDependency) {
        val all = synchronized(dependencies) {
            readyDependencies.add(dependency)
            readyDependencies.size == dependencies.size
        }
        if (all) {
            readyListener?.onDependenciesReady(task, getDependencies())
        }
    }

    interface ReadyListener {
        fun onDependenciesReady(task: Task<*>, dependencies: List<TaskDependency>)
    }
}
