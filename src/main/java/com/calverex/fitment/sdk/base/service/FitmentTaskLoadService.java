/*
 * Contract for a micro service that loads fitment tasks and delivers them as a list of TaskBean
 * through the callback.
 */
package com.calverex.fitment.sdk.base.service;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.smart.api.service.MicroService;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.List;

public abstract class FitmentTaskLoadService extends MicroService {
    public abstract void loadTasks(IThingResultCallback<List<TaskBean>> callback);
}
