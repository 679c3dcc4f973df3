/*
 * Read-only queries behind the batch-remove screen: gateways, the room's bound real devices and
 * unplaced devices, all returned as FDeviceBean.
 */
package com.calverex.fitment.nonenet.room.roomdevice.model;

import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;

import java.util.List;

public interface INoneNetRoomBatchRemoveDeviceModel {
    /**
     * 查询所有网关device集合
     */
    List<? extends FDeviceBean> getGateways();

    /**
     * 查询当前房间被绑定的设备
     */
    List<FDeviceBean> getRealDevices();

    /**
     * 查询未摆放的设备列表
     */
    List<FDeviceBean> getUnPlacedDeviceList();
}
