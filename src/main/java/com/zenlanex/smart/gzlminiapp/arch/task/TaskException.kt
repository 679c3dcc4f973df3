package com.zenlanex.smart.gzlminiapp.arch.task

/**
 * An error of a task of a TaskContainer.
 */
class TaskException @JvmOverloads constructor(message: String, cause: Throwable? = null) : Exception(message, cause)
