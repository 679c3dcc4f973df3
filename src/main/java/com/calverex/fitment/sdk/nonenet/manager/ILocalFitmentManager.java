package com.calverex.fitment.sdk.nonenet.manager;

import com.calverex.fitment.sdk.api.nonenet.IFitmentManager;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.HouseInfoBean;
import com.calverex.fitment.sdk.nonenet.bean.AppCacheBean;

/**
 * Local fitment data manager. Because it also extends ILocalDataObserver, it gets the device
 * added, updated, list changed and cleared callbacks. NoneNetManagerFactory.getFitmentManager
 * returns the FitmentManager singleton as this type.
 */
public interface ILocalFitmentManager extends IFitmentManager, ILocalDataObserver {

    /**
     * Save local cache
     */
    int saveAppCache(AppCacheBean bean);

    /**
     * Get house information
     */
    HouseInfoBean getHouseInfo();

    /**
     * Get fDeviceBean based on fdevid
     */
    FDeviceBean getFDeviceBean(String fDevId);

    /**
     * Check whether the device belongs to the specified room.
     */
    boolean checkDeviceRoom(String fDevId, int roomId);

    /**
     * Get the managed house
     */
    IHouseManager getHouseManager();

    /**
     * Destroy local cache.
     */
    void clearCache();

    /**
     * Load the task config
     */
    void loadTaskConfigs(String homeId, String houseId, ITaskConfigLoadCallback iBusinessResultCallback);

    /**
     * Delete the device from the local cache
     */
    void removeDevice(String fDevId);
}
