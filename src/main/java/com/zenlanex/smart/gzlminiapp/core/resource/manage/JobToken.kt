package com.zenlanex.smart.gzlminiapp.core.resource.manage

/**
 * Groups the callbacks one requester added to a job.
 */
class JobToken
