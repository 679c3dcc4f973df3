package com.calverex.fitment.sdk.api.task;

/**
 * Register and unregister through the task device change listener methods of
 * IThingFitmentSmartTask.
 */
public interface IThingFitmentTaskDeviceListener {
    /**
     * 设备移除回调
     *
     * @param devId 需要移除的设备ID
     */
    void onDeviceRemoved(String devId);

    /**
     * 设备添加回调
     *
     * @param devId 需要添加的设备ID
     */
    void onDeviceAdded(String devId);

    /**
     * mesh 添加回调
     *
     * @param devId 需要添加的mesh ID
     */
    void onMeshAdd(String devId);
}
