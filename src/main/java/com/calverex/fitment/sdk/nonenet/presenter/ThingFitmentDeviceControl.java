package com.calverex.fitment.sdk.nonenet.presenter;

import com.alibaba.fastjson.JSON;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Publishes a scene task's DPs to its device (named by its config id): offline scenes and devices bound in the open
 * house through the local (LAN) device, others through the device SDK. release() destroys the devices it made.
 */
public class ThingFitmentDeviceControl {

    private final List<IThingDevice> devices = new ArrayList<>();

    public void publishDps(boolean isOfflineScene, String devId, Map<String, Object> dps, IResultCallback callback) {
        // A task names its device by its config id (fDevId); the local device goes by its real id, as in NoneNetExcuteScenePresenter.
        // A device bound in the open house goes through its LAN gateway whatever the flag says.
        DeviceBean bound = NoneNetManagerFactory.getFitmentManager().getDeviceBeanByFDevId(devId);
        IThingDevice device = isOfflineScene || bound != null
                ? NoneNetManagerFactory.getFitmentManager().generateLocalThingDevice(bound != null ? bound.getDevId() : devId)
                : ThingHomeSdk.newDeviceInstance(devId);
        devices.add(device);
        device.publishDps(JSON.toJSONString(dps), callback);
    }

    public void release() {
        for (IThingDevice device : devices) {
            device.onDestroy();
        }
        devices.clear();
    }
}
