/*
 * Process-wide cache of task detail beans keyed by task id, shared through one instance. The
 * interface's dgid reads and writes go to the separate dgid singleton, so clear empties only the
 * task map and leaves stored dgids in place.
 */
package com.calverex.fitment.sdk.task.cache;

import android.text.TextUtils;

import com.calverex.fitment.interior.api.IThingFitmentTaskCache;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;

import java.util.concurrent.ConcurrentHashMap;

public class FitmentTaskCache implements IThingFitmentTaskCache {

    private final static FitmentTaskCache instance = new FitmentTaskCache();

    private ConcurrentHashMap<String, ThingFitmentTaskDetailBean> taskMap = new ConcurrentHashMap<>();

    private FitmentTaskCache() {

    }

    public static FitmentTaskCache getInstance() {
        return instance;
    }

    public void clear() {
        taskMap.clear();
    }

    /**
     * A null or empty id returns null without touching the map.
     */
    public ThingFitmentTaskDetailBean getTask(String taskId) {
        if (TextUtils.isEmpty(taskId)) return null;
        return taskMap.get(taskId);
    }

    /**
     * Null tasks and tasks without an id are ignored; a later task with the same id replaces the
     * earlier one.
     */
    public void putTask(ThingFitmentTaskDetailBean task) {
        if (task != null && !TextUtils.isEmpty(task.getTaskId())) {
            taskMap.put(task.getTaskId(), task);
        }
    }

    @Override
    public Long getDgid(String taskId) {
        return FitmentTaskDgidCache.getInstance().getDgid(taskId);
    }

    @Override
    public void putDgid(String taskId, long dgId) {
        FitmentTaskDgidCache.getInstance().putDgid(taskId, dgId);
    }
}
