/*
 * Shared map from task id to dgid, consulted by the task cache and the listener cache.
 */
package com.calverex.fitment.sdk.task.cache;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class FitmentTaskDgidCache {

    private final static FitmentTaskDgidCache instance = new FitmentTaskDgidCache();

    private ConcurrentHashMap<String, Long> dgidMap = new ConcurrentHashMap<>();

    private FitmentTaskDgidCache() {

    }

    public static FitmentTaskDgidCache getInstance() {
        return instance;
    }

    /**
     * Returns 0L instead of null for an empty id or an id with no stored value, so callers can
     * test dgId <= 0.
     */
    public Long getDgid(String taskId) {
        if (TextUtils.isEmpty(taskId)) return 0L;
        Long dgId = 0L;
        if (dgidMap.get(taskId) != null) {
            dgId = dgidMap.get(taskId);
        }
        return dgId;
    }

    /**
     * Empty ids are dropped; a repeated id overwrites the earlier dgid.
     */
    public void putDgid(String taskId, long dgId) {
        if (TextUtils.isEmpty(taskId)) return;
        dgidMap.put(taskId, dgId);
    }
}
