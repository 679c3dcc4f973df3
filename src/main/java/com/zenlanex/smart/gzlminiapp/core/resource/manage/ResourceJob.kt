package com.zenlanex.smart.gzlminiapp.core.resource.manage

/**
 * A job that gets one resource (by its key) for any number of callbacks.
 */
interface ResourceJob<K : ResourceJob.Key, T> {

    /** Whether a running job for the key can serve a request with the policy. */
    fun canReuse(key: K, policy: ResourcePolicy): Boolean

    fun attach(jobManager: MiniAppResourceManagerInternal, scheduler: Scheduler)

    fun start(policy: ResourcePolicy)

    fun addCallback(callback: com.zenlanex.smart.gzlminiapp.core.resource.manage.Callback<T>)

    /** Identifies a resource (data class keys compare by value). */
    interface Key

    /** A requester's callback (the package's Callback). */
    interface Callback<T> : com.zenlanex.smart.gzlminiapp.core.resource.manage.Callback<T>
}
