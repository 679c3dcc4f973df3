/*
 * Holds per-task data for the fitment template screens in memory, in one process-wide instance
 * that the holder class creates lazily on the first getInstance call. Six maps store position
 * lists, task areas, task details and two boolean markers. Five of them are keyed by task id;
 * secondary positions are keyed by host device id. A put replaces any earlier value for its key,
 * getters return null when nothing was stored, and clear empties all six maps at once.
 */
package com.calverex.fitment.free.ui.logic.position;

import android.text.TextUtils;

import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskAreaBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;
import com.calverex.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模版位置信息缓存类
 */
public class TemplatePositionCache {

    private TemplatePositionCache() {

    }

    public static TemplatePositionCache getInstance() {
        return TemplatePositionCacheHolder.instance;
    }

    /**
     * The nested class is initialised only when getInstance first reads it, so the instance is
     * built lazily, and JVM class initialisation runs that construction once.
     */
    private static class TemplatePositionCacheHolder {
        public static TemplatePositionCache instance = new TemplatePositionCache();
    }

    private final Map<String, List<ThingFitmentPositionBean>> positionCache = new HashMap<>();
    private final Map<String, List<ThingFitmentTaskAreaBean>> taskAreaCache = new HashMap<>();
    private final Map<String, Boolean> enabledCache = new HashMap<>();
    private final Map<String, ThingFitmentTaskDetailBean> taskDetailCache = new HashMap<>();
    /**
     * Keyed by host device id rather than task id, and filled only by putSecondaryPositions.
     */
    private final Map<String, List<ThingFitmentPositionBean>> secondaryPositionCache = new HashMap<>();

    private final Map<String, Boolean> flagCache = new HashMap<>();

    public void clear() {
        positionCache.clear();
        taskDetailCache.clear();
        enabledCache.clear();
        taskAreaCache.clear();
        flagCache.clear();
        secondaryPositionCache.clear();
        L.i("TemplatePositionCache", "clear cacheMap");
    }

    /**
     * Returns a boxed Boolean. Null means no flag was stored for this id since the last clear, so
     * a caller that unboxes it must handle that case.
     */
    public Boolean getFlag(String taskId) {
        return flagCache.get(taskId);
    }

    public Boolean getEnabled(String taskId) {
        return enabledCache.get(taskId);
    }

    /**
     * A null or empty taskId returns null without a lookup. Otherwise the cached list itself is
     * returned, so changes a caller makes to it also change the cache.
     */
    public List<ThingFitmentPositionBean> getPositions(String taskId) {
        if (!TextUtils.isEmpty(taskId)) {
            return positionCache.get(taskId);
        }
        return null;
    }

    public List<ThingFitmentPositionBean> getSecondaryPositions(String hostDeviceId) {
        if (!TextUtils.isEmpty(hostDeviceId)) {
            return secondaryPositionCache.get(hostDeviceId);
        }
        return null;
    }

    /**
     * Unlike getPositions, there is no empty check: the id goes straight to the HashMap, which
     * also accepts a null key.
     */
    public List<ThingFitmentTaskAreaBean> getTaskAreas(String taskId) {
        return taskAreaCache.get(taskId);
    }

    public ThingFitmentTaskDetailBean getTaskDetail(String taskId) {
        return taskDetailCache.get(taskId);
    }

    public void putFlag(String taskId, boolean data) {
        flagCache.put(taskId, data);
    }

    public void putEnabled(String taskId, boolean data) {
        enabledCache.put(taskId, data);
    }

    /**
     * Stores a new ArrayList holding the same beans, so later adds or removes on the caller's list
     * leave the cache alone, though the bean objects are shared. positions must be non-null
     * because the loop iterates it directly.
     */
    public void putPositions(String taskId, List<ThingFitmentPositionBean> positions) {
        List<ThingFitmentPositionBean> list = new ArrayList<>();
        for (ThingFitmentPositionBean positionsBean : positions) {
            list.add(positionsBean);
        }
        positionCache.put(taskId, list);
    }

    /**
     * Copies the list the same way as putPositions, but files it under the host device id.
     */
    public void putSecondaryPositions(String hostDeviceId, List<ThingFitmentPositionBean> positions) {
        List<ThingFitmentPositionBean> list = new ArrayList<>();
        for (ThingFitmentPositionBean positionsBean : positions) {
            list.add(positionsBean);
        }
        secondaryPositionCache.put(hostDeviceId, list);
    }

    /**
     * A null list is not stored, so any earlier entry for the task stays in place; the call after
     * the check runs in both cases.
     */
    public void putTaskAreas(String taskId, List<ThingFitmentTaskAreaBean> taskAreas) {
        if (taskAreas != null) {
            taskAreaCache.put(taskId, taskAreas);
        }
        L.i("TemplatePositionCache", "cache task areas:" + taskAreas);

    }

    public void putTaskDetail(String taskId, ThingFitmentTaskDetailBean taskDetail) {
        taskDetailCache.put(taskId, taskDetail);
    }

    /**
     * Drops only this task's positions; its areas, detail, flag and enabled values stay cached.
     */
    public void removePositions(String taskId) {
        positionCache.remove(taskId);
    }

}
