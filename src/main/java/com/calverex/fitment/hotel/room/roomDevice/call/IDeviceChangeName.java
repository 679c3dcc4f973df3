/*
 * Declares one callback that receives the SwitchDpUiBean whose name changed.
 */
package com.calverex.fitment.hotel.room.roomDevice.call;

import com.calverex.fitment.hotel.room.roomDevice.bean.SwitchDpUiBean;

public interface IDeviceChangeName {

    /**
     * 设备名称变更
     */
    void onDeviceNameChanged(SwitchDpUiBean switchDpUiBean);
}
