package com.calverex.fitment.sdk.nonenet.manager;

import com.calverex.fitment.sdk.api.model.bean.FitmentConfigBean;
import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.HouseInfoBean;
import com.calverex.fitment.sdk.api.nonenet.bean.UnPlacedDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.listener.IUnPlacedDeviceChangeListener;
import com.calverex.fitment.sdk.nonenet.bean.AppCacheBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Room management: queries on the house, its rooms and its devices.
 */
public interface IHouseManager {

    /**
     * @return Room information
     */
    HouseInfoBean getHouseInfo();

    /**
     * @return The configuration information of the house
     */
    FitmentConfigBean getFitmentConfig();

    /**
     * Get the room id array.
     *
     * @return Return the room id array.
     */
    List<String> getRoomIds();

    /**
     * Get the fDeviceBean for an fDevId
     */
    @Nullable
    FDeviceBean getFDeviceBeanByFDevId(String fDevId);

    /**
     * Get the fDeviceBean for a real device id
     */
    @Nullable
    FDeviceBean getFDeviceBeanByRealDevId(String realDevId);

    /**
     * Get the fDeviceBean for a real device id
     */
    FDeviceBean getFDeviceBeanByRealDevId(String realDevId, String houseId);

    /**
     * Get the fDeviceBeans for a shift
     *
     * @param roomId Targeted roomId
     */
    List<FDeviceBean> getFDeviceBeanListForShift(String roomId);

    /**
     * Get the gateway for the given gwId
     */
    FDeviceBean getGatewayFDeviceBean(String gwId);

    /**
     * Get the gateway's fdevice through the real devid
     */
    FDeviceBean getGatewayFDeviceBeanByRelId(String relId);

    /**
     * @apiNote Get all fdevices in the house
     */
    List<? extends FDeviceBean> getFDeviceBeans();

    /**
     * @apiNote Get the device list of the house
     */
    List<FDeviceBean> getFDeviceList();

    /**
     * @apiNote Get all unplaced devices in the house.
     */
    List<UnPlacedDeviceBean> getUnPlacedDevices();

    /**
     * @apiNote Get the device bean through the fDevId.
     */
    @Nullable
    DeviceBean getDeviceBeanByFDevId(String fDevId);

    /**
     * {@link #getDeviceBeanByRealDevId(String, String)}
     *
     */
    @Nullable
    DeviceBean getDeviceBeanByRealDevId(String realDevId);

    /**
     * @apiNote Get the device bean represented by realDevId
     */
    @Nullable
    DeviceBean getDeviceBeanByRealDevId(String realDevId, String roomId);

    /**
     * @apiNote Set the local room ids
     */
    void setRoomIds(List<String> list);

    /**
     * @apiNote Get the number of rooms in the house.
     */
    int getRoomCount();

    /**
     * Add an unplaced device change listener.
     */
    void registerUnPlacedListener(IUnPlacedDeviceChangeListener listener);

    /**
     * Remove an unplaced device change listener.
     */
    void unregisterUnPlacedListener(IUnPlacedDeviceChangeListener listener);

    /**
     * @apiNote Whether the device with the specified fDevId is in the room with the specified roomId
     */
    boolean isDeviceInRoom(String fDevId, int roomId);

    /**
     * @apiNote Judge whether the specified device is in the house.
     */
    boolean isDeviceLocalInHouse(DeviceLocalBean localBean);

    /**
     * Update local devices
     */
    boolean updateLocalDevice(String fDevId, DeviceLocalBean localDeviceBean);

    /**
     * Move a device to a room
     *
     * @param localDeviceBean Operation device
     * @param targetRoomId Target room id
     */
    boolean shiftDeviceToRoom(DeviceLocalBean localDeviceBean, String targetRoomId);

    /**
     * Move a real device to a room
     */
    boolean realDeviceShiftRoom(String realDevId, String roomId);

    /**
     * Restore the local cache
     */
    boolean restoreAppCache(AppCacheBean appCacheBean);
}
