/*
 * Component service that hands out task objects. Each newFitment call builds a fresh instance: the
 * plain task, the interior task, or the data helper. getFitmentTaskCacheInstance returns whatever
 * FitmentTaskCache.getInstance supplies instead of building one. init and dependencies do nothing.
 */
package com.calverex.fitment.sdk.task;

import android.app.Application;

import com.calverex.fitment.interior.api.IThingFitmentSmartTaskInterior;
import com.calverex.fitment.interior.api.IThingFitmentTaskCache;
import com.calverex.fitment.interior.api.IThingFitmentTaskPlugin;
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask;
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData;
import com.calverex.fitment.sdk.task.cache.FitmentTaskCache;
import com.calverex.sdk.core.AbstractComponentService;
import com.calverex.smart.components.annotation.ThingComponentsService;

@ThingComponentsService
public class ThingFitmentTaskPlugin extends AbstractComponentService implements IThingFitmentTaskPlugin {
    @Override
    public void init(Application app) {
    }

    @Override
    public void dependencies() {
    }

    @Override
    public IThingFitmentSmartTask newFitmentTaskInstance(String taskId) {
        // A new wrapper each call, so two calls with the same task id yield independent models.
        return new ThingFitmentSmartTask(taskId);
    }

    @Override
    public IThingFitmentSmartTaskInterior newFitmentTaskInterior(String taskId) {
        // Returns the interior subclass, which creates two models for the task id.
        return new ThingFitmentSmartTaskInterior(taskId);
    }

    @Override
    public IThingFitmentTaskData newFitmentTaskDataInstance() {
        return new ThingFitmentTaskData();
    }

    @Override
    public IThingFitmentTaskCache getFitmentTaskCacheInstance() {
        // Hands back FitmentTaskCache.getInstance() rather than a newly built cache.
        return FitmentTaskCache.getInstance();
    }
}
