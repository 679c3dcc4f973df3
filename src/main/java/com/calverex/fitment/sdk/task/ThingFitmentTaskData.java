/*
 * Answers task-related lookups: it maps a task id to a dgid through FitmentTaskDgidCache, then
 * uses that dgid as a home id to read devices from the ThingHomeSdk data instance.
 */
package com.calverex.fitment.sdk.task;

import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData;
import com.calverex.fitment.sdk.task.cache.FitmentTaskDgidCache;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

public class ThingFitmentTaskData implements IThingFitmentTaskData {
    @Override
    public long findGroupIdByTask(String taskId) {
        return FitmentTaskDgidCache.getInstance().getDgid(taskId);
    }

    @Override
    public List<DeviceBean> getDeviceList(String taskId) {
        // The cached dgid is passed directly to getHomeBean as the home id.
        long dgid = FitmentTaskDgidCache.getInstance().getDgid(taskId);
        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(dgid);
        if (homeBean != null) {
            return homeBean.getDeviceList();
        }
        // Returns null, not an empty list, when no home matches the dgid.
        return null;
    }

    @Override
    public DeviceBean getDevice(String devId) {
        // Looked up by device id alone; no task or dgid is involved.
        return ThingHomeSdk.getDataInstance().getDeviceBean(devId);
    }
}
