/*
 * A process-wide singleton that reads devices from one IThingFitmentTaskData, created once with
 * the instance and shared by every caller.
 */
package com.calverex.fitment.free.ui.logic.device;

import android.text.TextUtils;

import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

public class DeviceCacheHelp {
    private DeviceCacheHelp() {

    }

    /**
     * The holder class delays building the instance until getInstance first runs, and class
     * initialization makes that happen only once, even with concurrent callers.
     */
    private static class DeviceCacheHelpHolder {
        public static DeviceCacheHelp instance = new DeviceCacheHelp();
    }

    public static DeviceCacheHelp getInstance() {
        return DeviceCacheHelp.DeviceCacheHelpHolder.instance;
    }

    private IThingFitmentTaskData taskData;

    {
        taskData = ThingFitmentSDK.newFitmentTaskDataInstance();
    }

    public DeviceBean getDevice(String devId) {
        return taskData.getDevice(devId);
    }

    public List<DeviceBean> getDeviceList(String positionId) {
        // A null or empty positionId returns null without querying the task data, so callers must
        // handle a null list.
        if (TextUtils.isEmpty(positionId)) {
            return null;
        }
        return taskData.getDeviceList(positionId);
    }
}
