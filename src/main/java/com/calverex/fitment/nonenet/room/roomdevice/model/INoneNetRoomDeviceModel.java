/*
 * Contract for a room's device screen: reads of room, unplaced and gateway devices, plus commands
 * whose outcomes NoneNetRoomDeviceModel reports as handler messages or through the passed
 * callbacks.
 */
package com.calverex.fitment.nonenet.room.roomdevice.model;

import androidx.annotation.Nullable;

import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.ScanInstallCodeBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.List;

public interface INoneNetRoomDeviceModel {

    void shiftChannel(String mac, int channel);

    /**
     * 获取房间内设备
     */
    List<FDeviceBean> getHouseDeviceList();

    /**
     * 查询未摆放的设备列表
     */
    List<FDeviceBean> getUnPlacedDeviceList();

    /**
     * 申请获取网关日志
     */
    void requestGatewayLog(String currentGatewayId);

    /**
     * 设备房间挪动
     * @param fDeviceBean 要挪动的设备
     * @param deviceBeanTarget 要挪动到的房间内任一设备
     *
     * @return false 参数有问题，未触发挪动指令
     */
    boolean shiftDeviceRoom(FDeviceBean fDeviceBean, FDeviceBean deviceBeanTarget);

    /**
     * The listener may be null; NoneNetRoomDeviceModel passes it on unchanged and never calls it
     * when no fitment service was found.
     */
    void checkGatewayUpgrade(String devId, @Nullable IThingResultCallback<Boolean> resultListener);

    FDeviceBean getGatewayFDeviceBean(String currentGatewayId);

    void configureSceneSwitch(FDeviceBean fDeviceBean);

    boolean isGatewayOnline(String currentGatewayId);

    void sendScanConfigInfo(String currentGatewayId, List<ScanInstallCodeBean> scanInstallCodeBeans, IResultCallback resultCallback);

    /**
     * NoneNetRoomDeviceModel returns null rather than an empty list for a null or non-real device.
     */
    List<FDeviceBean> getShiftableDevices(FDeviceBean fDeviceBean);
}
