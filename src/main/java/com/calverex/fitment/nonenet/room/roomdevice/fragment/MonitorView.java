/*
 * Callbacks a monitor presenter uses to drive its screen: tips, the room picker and the move
 * confirmation, notice that a device changed, whether the page is active, and showing or reloading
 * the device list.
 */
package com.calverex.fitment.nonenet.room.roomdevice.fragment;

import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerBean;

import java.util.List;

public interface MonitorView {
    void showTip(String message);

    void showMultiNumberPicker(FDeviceBean gateWay,List<ContentMultiNumberPickerBean> roomList, boolean relation);

    void showConfirmDialog(FDeviceBean fDeviceBean ,FDeviceBean switchBean);

    void onDeviceChanged(FDeviceBean gateWay);
    boolean isPageActive();

    void showDevices(List<FDeviceBean> devices);

    void loadDevices();
}
