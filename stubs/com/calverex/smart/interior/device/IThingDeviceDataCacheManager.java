// Stand-in for the device SDK's IThingDeviceDataCacheManager (outside code, members as the app calls them).
package com.calverex.smart.interior.device;

import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.List;

public interface IThingDeviceDataCacheManager {
    DeviceBean getDeviceBean(String devId);

    default DeviceBean getDev(String devId) {
        return getDeviceBean(devId);
    }

    DeviceRespBean getDevRespBean(String devId);

    GroupBean getGroupBean(long groupId);

    HomeBean getHomeBean(long homeId);

    List<DeviceBean> getHomeDeviceList(long homeId);

    List<DeviceBean> getSubDevList(String gwId);

    /** The gateway's sub-devices, answered on the main looper. */
    default void getSubDevList(String gwId, com.calverex.smart.sdk.api.IThingDataCallback<List<DeviceBean>> callback) {
        List<DeviceBean> list = getSubDevList(gwId);
        com.calverex.standin.Main.post(() -> callback.onSuccess(list));
    }

    List<DeviceBean> getSubDeviceBean(String devId);

    /** Every cached device. */
    List<DeviceBean> getDevList();

    DeviceBean getSubDeviceBeanByNodeId(String gwId, String nodeId);


    void queryDev(String devId, com.calverex.smart.sdk.api.IThingDataCallback<DeviceBean> callback);

    void getSubDev(String gwId, String nodeId, com.calverex.smart.sdk.api.IThingDataCallback<DeviceBean> callback);
}
