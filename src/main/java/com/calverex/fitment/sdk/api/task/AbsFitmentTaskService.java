package com.calverex.fitment.sdk.api.task;

import com.calverex.smart.api.service.MicroService;

/**
 * Fitment task service base class.
 */
@Deprecated
public abstract class AbsFitmentTaskService extends MicroService {
}
