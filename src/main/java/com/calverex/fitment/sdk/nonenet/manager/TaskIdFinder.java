/*
 * Maps house ids to task ids through one shared instance and a lazily filled cache. getTaskId
 * answers from the cache when it can. Otherwise loadTaskId scans every stored task record, caches
 * the task id of each house it finds and returns the one asked for. putTaskId writes straight into
 * the same cache.
 */
package com.calverex.fitment.sdk.nonenet.manager;

import com.calverex.fitment.sdk.api.model.bean.FitmentTaskConfigBean;
import com.calverex.fitment.sdk.api.model.bean.HouseBean;
import com.calverex.fitment.sdk.base.bean.FitmentTaskRealmBean;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description Finds the TaskId of a houseId, loading it from the stored task records when not cached.
 */
public class TaskIdFinder {

    /**
     * Holder class: the instance is created the first time getInstance touches it, under the JVM's
     * class-initialisation guarantee.
     */
    private static class INSTANCE_HOLDER {
        public static TaskIdFinder instance = new TaskIdFinder();
    }

    public static TaskIdFinder getInstance() {
        return INSTANCE_HOLDER.instance;
    }

    private Map<String, String> taskIdsByHouse = new HashMap();

    private String loadTaskId(String houseId) {
        Collection<FitmentTaskRealmBean> taskRealmBeans =
                NoneNetManagerFactory.getConfigManager().getAllTaskRecords();
        FitmentTaskConfigBean config;
        if (taskRealmBeans == null || taskRealmBeans.isEmpty()) {
            return null;
        }
        for (FitmentTaskRealmBean realm : taskRealmBeans) {
            config = realm.getTaskContent();
            if (config == null) {
                continue;
            }
            List<HouseBean> houseList = config.getHouses();
            if (houseList == null || houseList.isEmpty()) {
                continue;
            }
            for (HouseBean bean : houseList) {
                // If two records list the same house id, the later one in the collection's
                // iteration order wins.
                taskIdsByHouse.put(bean.getHid(), bean.getTaskId());
            }
        }
        return taskIdsByHouse.get(houseId);
    }

    public String getTaskId(String houseId) {
        if (houseId == null) return null;
        if (taskIdsByHouse.containsKey(houseId)){
            return taskIdsByHouse.get(houseId);
        }
        // A house that no record lists misses the cache every time, so each such call repeats the
        // full scan and returns null.
        return loadTaskId(houseId);
    }

    /**
     * Cache a task id.
     *
     * @param homeId Home ID
     * @param taskId Task ID
     */
    public void putTaskId(String homeId, String taskId) {
        if (homeId == null || taskId == null) return;
        taskIdsByHouse.put(homeId, taskId);
    }
}
