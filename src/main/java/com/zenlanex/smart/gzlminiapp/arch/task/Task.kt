package com.zenlanex.smart.gzlminiapp.arch.task

import androidx.annotation.IntDef
import java.util.concurrent.atomic.AtomicInteger
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf

/**
 * One task of a TaskContainer. It takes inputs (set before execution, or bound to another task's
 * output, which makes a dependency), runs once its dependencies are met and ends with succeed
 * (its value goes to its output), fail or cancel.
 *
 * States: 0 created, 1 submitted, 2 started, 3 completed, 4 failed, 5 cancelled.
 */
abstract class Task<T>(private val container: TaskContainer) {

    @IntDef(0, 1, 2, 3, 4, 5)
    @Retention(AnnotationRetention.SOURCE)
    annotation class TaskState

    private val id = NEXT_ID.incrementAndGet()

    @Volatile
    @TaskState
    private var state = 0

    private val stateListeners = mutableListOf<TaskStateListener>()

    private val dependencyManagerOfTask by lazy { container.createDependencyManager(this) }

    /** The error the task failed with, or null. */
    @Volatile
    var error: Throwable? = null
        private set

    /** The task's result. */
    val output = Output<T>(this)

    /** The work of the task; it ends with succeed, fail or cancel (possibly later, from any thread). */
    abstract fun run()

    fun getId(): Int = id

    fun getName(): String = "${javaClass.simpleName}#$id"

    @TaskState
    fun getState(): Int = state

    internal fun setState(@TaskState newState: Int) {
        state = newState
        synchronized(stateListeners) { stateListeners.toList() }.forEach { it.onStateChanged(this, newState) }
    }

    fun addStateListener(listener: TaskStateListener) {
        synchronized(stateListeners) { stateListeners.add(listener) }
    }

    fun getDependencyManager(): TaskDependencyManager = dependencyManagerOfTask

    /** Makes this task wait until the other task has completed. */
    fun dependsOn(dependency: Task<*>) {
        val executionDependency = TaskExecutionDependency().apply {
            listeners = mutableListOf()
            dependant = this@Task
            this.dependency = dependency
        }
        dependency.addStateListener(TaskExecutionDependencyStateListener().apply { owner = executionDependency })
        getDependencyManager().addDependency(executionDependency)
    }

    /** Starts the task on the scheduler's thread (called by the scheduler). */
    fun execute() {
        container.startTask(this)
        try {
            run()
        } catch (e: Exception) {
            fail(e)
        }
    }

    /** Ends the task with its value: the value goes to the bound inputs, then the task completes. */
    protected fun succeed(value: T) {
        container.postBlock {
            if (state == 2) {
                output.publish(value)
                container.completeTask(this, value)
            }
        }
    }

    /** Ends the task with an error. */
    protected fun fail(error: Throwable) {
        container.postBlock {
            if (state <= 2) {
                this.error = error
                output.publishError(error)
                container.failTask(this, error)
            }
        }
    }

    /** Cancels the task unless it has already ended. */
    fun cancel() {
        container.postBlock {
            if (state <= 2) {
                output.publishError(TaskException("Task ${getName()} is canceled"))
                container.cancelTask(this)
            }
        }
    }

    /** An input of the task; an input of a nullable type is optional. */
    inline fun <reified R> input(): ReadOnlyProperty<Any?, Input<R>> {
        val input = newInput<R>(!typeOf<R>().isMarkedNullable)
        return ReadOnlyProperty { _, _ -> input }
    }

    /** The task's output under another name. */
    @Suppress("UNCHECKED_CAST")
    fun <R> output(): ReadOnlyProperty<Any?, Output<R>> = ReadOnlyProperty { _, _ -> output as Output<R> }

    fun <R> newInput(required: Boolean): Input<R> = Input(this, required)

    interface TaskStateListener {
        fun onStateChanged(task: Task<*>, @TaskState newState: Int)
    }

    /** A value a task takes: set directly, or bound to another task's output. */
    class Input<V>(private val task: Task<*>, private val required: Boolean) {

        @Volatile
        private var hasValue = false

        @Volatile
        private var value: V? = null

        @Volatile
        private var error: Throwable? = null

        fun getTask(): Task<*> = task

        fun isRequired(): Boolean = required

        fun set(value: V) = setValue(value)

        fun setValue(value: V) {
            this.value = value
            hasValue = true
        }

        fun setError(error: Throwable) {
            this.error = error
        }

        /** Makes the task depend on the other task's output, which sets this input. */
        fun bind(output: Output<V>) {
            task.getDependencyManager().addDependency(TaskOutputDependency(this, output))
        }

        @Suppress("UNCHECKED_CAST")
        fun getOrThrow(): V {
            if (hasValue) return value as V
            throw error ?: TaskException("Input of ${task.getName()} is not set")
        }

        fun getOrNull(): V? = if (hasValue) value else null
    }

    /** A task's result, passed on to the inputs bound to it. */
    class Output<V>(private val task: Task<*>) {

        private val subscriptions = mutableListOf<Subscription<V>>()

        private var published = false

        private var result: V? = null

        private var error: Throwable? = null

        fun getTask(): Task<*> = task

        /** The published value; throws when there is none. */
        @Suppress("UNCHECKED_CAST")
        val value: V
            get() = synchronized(subscriptions) {
                check(published && error == null) { "Output of ${task.getName()} has no value" }
                result as V
            }

        fun subscribe(subscription: Subscription<V>) {
            val done = synchronized(subscriptions) {
                if (!published) subscriptions.add(subscription)
                published
            }
            if (done) deliver(subscription)
        }

        internal fun publish(value: V) = finish(value, null)

        internal fun publishError(error: Throwable) = finish(null, error)

        private fun finish(value: V?, error: Throwable?) {
            val pending = synchronized(subscriptions) {
                if (published) return
                published = true
                result = value
                this.error = error
                subscriptions.toList().also { subscriptions.clear() }
            }
            pending.forEach { deliver(it) }
        }

        @Suppress("UNCHECKED_CAST")
        private fun deliver(subscription: Subscription<V>) {
            val failure = error
            if (failure != null) subscription.onError(failure) else subscription.onValue(result as V)
        }

        interface Subscription<V> {
            fun onValue(value: V)

            fun onError(error: Throwable)
        }
    }

    private companion object {
        val NEXT_ID = AtomicInteger()
    }
}
