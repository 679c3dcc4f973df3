package com.zenlanex.smart.gzlminiapp.core.resource.manage

/**
 * The resource manager as its jobs see it.
 */
interface MiniAppResourceManagerInternal {

    /** A job for the key: a running one that can serve the policy, else a new started one. */
    fun <K : ResourceJob.Key, T> requestJob(key: K, callback: Callback<T>, policy: ResourcePolicy): ResourceJob<K, *>

    fun onJobFinished(key: ResourceJob.Key, job: ResourceJob<*, *>)
}
