/*
 * Runs the shared lifecycle of a resource job: attach supplies the manager and scheduler, start
 * records the policy and schedules onStart, and the subclass settles the job through one of the
 * protected setters. Only the first outcome (success, error or cancel) is kept. Callbacks added
 * before it are queued under a token and flushed once on the scheduler, while later callbacks get
 * the stored outcome at once. After flushing, the job marks itself destroyed and reports to the
 * manager through onJobFinished. Child jobs are tracked in a map until their own callback forwards
 * the outcome to onResult.
 */
package com.zenlanex.smart.gzlminiapp.core.resource.manage

import androidx.annotation.AnyThread
import androidx.annotation.GuardedBy

import com.zenlanex.smart.gzlminiapp.core.api.utils.Loggable
import com.zenlanex.smart.gzlminiapp.smart_api.adapter.LogType

import java.util.concurrent.atomic.AtomicBoolean

/**
 * K is the key the manager files this job under; T is the type handed to onSuccess.
 */
internal abstract class BaseResourceJob<K : ResourceJob.Key, T>(
    private val jobKey: K
) : ResourceJob<K, T>, Loggable {

    /**
     * UNSET means no outcome yet; every setter below replaces it only while it is still UNSET.
     */
    protected sealed interface JobResult {
        object UNSET : JobResult
        class SUCCESS<T>(val data: T) : JobResult
        object CANCELED : JobResult
        class ERROR(val error: Throwable) : JobResult

        val isError: Boolean get() = this is ERROR
        val isSuccess: Boolean get() = this is SUCCESS<*>
        /**
         * CANCELED is a singleton object, so equality is enough to test for it.
         */
        val isCanceled: Boolean get() = this == CANCELED

        val errorOrNull: Throwable? get() = if (this is ERROR) this.error else null
        val successData: Any? get() = if (this is SUCCESS<*>) this.data else null
    }

    /**
     * Set by attach; reading this or scheduler before attach, or policy before start, throws
     * UninitializedPropertyAccessException.
     */
    @Volatile
    private lateinit var jobManager: MiniAppResourceManagerInternal

    @Volatile
    private lateinit var scheduler: Scheduler

    @Volatile
    private lateinit var policy: ResourcePolicy

    private val lock: Any = Any()

    /**
     * Shared token for callbacks added without one, so they all land in one list.
     */
    private val token = JobToken()

    private val started = AtomicBoolean(false)

    /**
     * When true, start cancels instead of scheduling onStart, and a later success or error is
     * stored as CANCELED.
     */
    @GuardedBy("lock")
    @Volatile
    private var cancelRequested: Boolean = false

    @GuardedBy("lock")
    private var result: JobResult = JobResult.UNSET

    /**
     * Moves from NONE to ON_START_EXECUTED once onStart has run, then to ON_DESTROY after
     * callbacks are notified.
     */
    @GuardedBy("lock")
    private var state = STATE_NONE

    /**
     * 在 synchronized(childJobs) 中操作
     */
    @GuardedBy("childJobs")
    private val childJobs: MutableMap<ResourceJob.Key, ResourceJob<out ResourceJob.Key, *>> =
        linkedMapOf()

    /**
     * 在 synchronized(lock) 中操作
     */
    @GuardedBy("lock")
    private val callbacksByToken: MutableMap<JobToken, MutableList<Callback<T>>> = linkedMapOf()

    /**
     * Runs on the scheduler after start; an exception thrown here becomes an error result.
     * Callbacks fire only after one of the result setters is called.
     */
    abstract fun onStart(policy: ResourcePolicy)

    @AnyThread
    protected open fun isReusable(key: K, policy: ResourcePolicy): Boolean {
        // Reusable only when the requested policy equals the one this job started with and is
        // neither FORCE_REQUEST nor AUTO; a job started with AUTO is therefore never reused.
        return this.policy == policy
                && policy != ResourcePolicy.FORCE_REQUEST
                && policy != ResourcePolicy.AUTO
    }

    /**
     * Receives each child job's outcome just before the child is dropped from childJobs; does
     * nothing by default.
     */
    protected open fun onResult(key: ResourceJob.Key, jobResult: JobResult) {
    }

    @AnyThread
    final override fun canReuse(
        key: K,
        policy: ResourcePolicy,
    ): Boolean {
        return isReusable(key, policy)
    }

    /**
     * Must run before start, which passes onStart to the scheduler.
     */
    override fun attach(jobManager: MiniAppResourceManagerInternal, scheduler: Scheduler) {
        this.scheduler = scheduler
        setJobManager(jobManager)
    }

    protected fun setJobManager(jobManager: MiniAppResourceManagerInternal) {
        this.jobManager = jobManager
    }

    @AnyThread
    final override fun start(policy: ResourcePolicy) {
        // compareAndSet makes a second start throw, even when two threads race.
        if (!started.compareAndSet(false, true)) {
            throw IllegalStateException("Job has already been started: ${javaClass.name} with key: $jobKey")
        }
        if (isLoggable(LogType.D)) {
            logD("Starting job -> key: $jobKey, policy: $policy")
        }
        synchronized(lock) {
            this.policy = policy
            if (cancelRequested) {
                cancelResult()
            } else {
                // onStart never runs on the calling thread directly; the scheduler decides where.
                scheduler.execute {
                    runOnStart(this, policy)
                }
            }
        }
    }

    @AnyThread
    final override fun addCallback(callback: Callback<T>) {
        addCallback(token, callback)
    }

    /**
     * Requests a job from the manager without tracking it as a child; a null callback is swapped
     * for a no-op one so the manager always receives a callback.
     */
    fun <K : ResourceJob.Key> startJob(
        key: K,
        policy: ResourcePolicy,
        callback: Callback<T>? = null,
    ): ResourceJob<K, *> {
        // 未传入回调时使用空实现
        val cb = callback ?: object : Callback<T> {
            override fun onCanceled() {
            }

            override fun onError(error: Throwable) {
            }

            override fun onSuccess(result: T) {
            }
        }
        return jobManager.requestJob(key, cb, policy)
    }

    @AnyThread
    fun <K : ResourceJob.Key> startChildJob(
        key: K,
        policy: ResourcePolicy,
    ): ResourceJob<K, *> {
        // Each outcome goes to onResult and then removes the child, so childJobs holds only
        // children without an outcome yet.
        val callback = object : Callback<T> {
            override fun onCanceled() {
                onResult(key, JobResult.CANCELED)
                removeChildJob(key)
            }

            override fun onError(error: Throwable) {
                onResult(key, JobResult.ERROR(error))
                removeChildJob(key)
            }

            override fun onSuccess(result: T) {
                onResult(key, JobResult.SUCCESS(result))
                removeChildJob(key)
            }
        }
        // The child is registered after requestJob returns; a key already present throws
        // IllegalStateException.
        return jobManager.requestJob(key, callback, policy).also { job ->
            addChildJob(key, job)
        }
    }

    @AnyThread
    protected fun setSuccessResult(result: T) {
        synchronized(lock) {
            if (this.result == JobResult.UNSET) {
                // A pending cancel turns the success into CANCELED, so queued callbacks get
                // onCanceled instead.
                this.result = if (cancelRequested) JobResult.CANCELED else JobResult.SUCCESS(result)
                // Callbacks are copied and cleared under the lock, then notified outside it, so
                // each queued callback is notified at most once.
                val callbacks = callbacksByToken.values.flatten()
                callbacksByToken.clear()
                callbacks
            } else {
                // A second result is dropped silently here, unlike the error and cancel setters,
                // which log a warning.
                null
            }
        }?.let { callbacks ->
            scheduler.execute {
                notifySuccess(result, callbacks, this)
            }
        }
    }

    @AnyThread
    protected fun setErrorResult(error: Throwable) {
        synchronized(lock) {
            if (result == JobResult.UNSET) {
                result = if (cancelRequested) JobResult.CANCELED else JobResult.ERROR(error)
                val callbacks = callbacksByToken.values.flatten()
                callbacksByToken.clear()
                callbacks
            } else {
                if (isLoggable(LogType.W)) {
                    logW("Result already has a value")
                }
                null
            }
        }?.let { callbacks ->
            scheduler.execute {
                notifyError(this, callbacks, error)
            }
        }
    }

    /**
     * Reads the volatile flag without taking the lock.
     */
    protected fun isCancelRequested(): Boolean {
        return cancelRequested
    }

    @AnyThread
    protected fun cancelResult() {
        synchronized(lock) {
            // Stores CANCELED only if nothing was stored yet; after a success or error this just
            // logs.
            if (result == JobResult.UNSET) {
                result = JobResult.CANCELED
                val callbacks = callbacksByToken.values.flatten()
                callbacksByToken.clear()
                callbacks
            } else {
                if (isLoggable(LogType.W)) {
                    logW("Result already has a value")
                }
                null
            }
        }?.let { callbacks ->
            scheduler.execute {
                notifyCanceled(callbacks, this)
            }
        }
    }

    @AnyThread
    fun addCallback(
        token: JobToken,
        callback: Callback<T>,
    ) {
        // While the result is UNSET, the callback is queued under token and the function returns;
        // otherwise the stored result is captured under the lock and delivered on the scheduler.
        val jobResult = synchronized(lock) {
            result.takeIf { it == JobResult.UNSET }?.let {
                val callbacks = callbacksByToken.getOrPut(token) {
                    mutableListOf()
                }
                callbacks.add(callback)
                // Non-local return out of addCallback, skipping the immediate delivery below.
                return
            }
            result
        }
        scheduler.execute {
            notifyResult(jobResult, callback, this)
        }
    }

    protected fun getJobManager(): MiniAppResourceManagerInternal {
        return jobManager
    }

    protected fun getJobKey(): K {
        return jobKey
    }

    protected fun getPolicy(): ResourcePolicy {
        return policy
    }

    protected fun getScheduler(): Scheduler {
        return scheduler
    }

    private fun addChildJob(
        key: ResourceJob.Key,
        job: ResourceJob<out ResourceJob.Key, *>,
    ) {
        synchronized(childJobs) {
            if (childJobs.containsKey(key)) {
                // error throws IllegalStateException.
                error("Child job with key $key already exists")
            }
            childJobs[key] = job
        }
    }

    private fun removeChildJob(key: ResourceJob.Key) {
        synchronized(childJobs) {
            childJobs.remove(key)
        }
    }

    companion object {
        private const val STATE_NONE: Int = 0
        private const val STATE_ON_START_EXECUTED: Int = 1
        private const val STATE_ON_DESTROY: Int = 3

        private fun runOnStart(job: BaseResourceJob<*, *>, policy: ResourcePolicy) {
            // Guards against running onStart twice for the same job.
            if (job.state != STATE_NONE) {
                return
            }
            var error: Exception? = null
            try {
                job.onStart(policy)
            } catch (e: Exception) {
                error = e
                if (job.isLoggable(LogType.E)) {
                    job.logE(e, "Executing onStart error")
                }
            } finally {
                // Set in finally so the state advances even when onStart throws.
                job.state = STATE_ON_START_EXECUTED
            }
            // The failure is reported outside the try, wrapped in ResourceJobException carrying
            // the original message.
            error?.let { e ->
                job.setErrorResult(ResourceJobException("Executing onStart error: ${e.message}", e))
            }
        }

        private fun <T> notifySuccess(
            data: T,
            callbacks: List<Callback<T>>,
            job: BaseResourceJob<*, *>
        ) {
            // Rechecks the stored result: a success stored as CANCELED because of a pending cancel
            // is delivered as onCanceled.
            if (job.result != JobResult.CANCELED) {
                for (callback in callbacks) {
                    callback.onSuccess(data)
                }
            } else {
                for (callback in callbacks) {
                    callback.onCanceled()
                }
            }
            // Marks the job destroyed and tells the manager it finished, after the callback loop.
            job.state = STATE_ON_DESTROY
            job.jobManager.onJobFinished(job.jobKey, job)
        }

        private fun notifyError(
            job: BaseResourceJob<*, *>,
            callbacks: List<Callback<*>>,
            error: Throwable
        ) {
            if (job.result != JobResult.CANCELED) {
                for (callback in callbacks) {
                    callback.onError(error)
                }
            } else {
                for (callback in callbacks) {
                    callback.onCanceled()
                }
            }
            job.state = STATE_ON_DESTROY
            job.jobManager.onJobFinished(job.jobKey, job)
        }

        private fun notifyCanceled(
            callbacks: List<Callback<*>>,
            job: BaseResourceJob<*, *>
        ) {
            for (callback in callbacks) {
                callback.onCanceled()
            }
            job.state = STATE_ON_DESTROY
            job.jobManager.onJobFinished(job.jobKey, job)
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T> notifyResult(jobResult: JobResult, callback: Callback<T>, job: BaseResourceJob<*, *>) {
            if (jobResult.isSuccess) {
                // Since result leaves UNSET only once, jobResult and job.result hold the same
                // settled value here, which makes the cast hold; an UNSET jobResult notifies
                // nothing.
                callback.onSuccess((job.result as JobResult.SUCCESS<T>).data)
            } else if (jobResult.isError) {
                callback.onError((job.result as JobResult.ERROR).error)
            } else if (jobResult.isCanceled) {
                callback.onCanceled()
            }
        }
    }

}
