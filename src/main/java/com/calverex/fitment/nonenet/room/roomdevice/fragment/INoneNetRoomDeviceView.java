/*
 * Contract that a room device presenter uses to drive its screen: progress and status messages,
 * tips, the room picker and the move confirmation, the removal confirmation, and refreshing a
 * single position or the bound and unbound device lists.
 */
package com.calverex.fitment.nonenet.room.roomdevice.fragment;

import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerBean;

import java.util.List;

public interface INoneNetRoomDeviceView {
    void showProgress(int id,int messageId);

    void showLoadingMessage(String message);

    void showTip(String message);

    void showMultiNumberPicker(FDeviceBean currentDevice, List<ContentMultiNumberPickerBean> list,boolean isSwitch);

    void showConfirmDialog(FDeviceBean fDeviceBean ,FDeviceBean switchBean);

    void notifyItemChanged(int position);

    void confirmRemoveDevice(FDeviceBean fDeviceBean);

    void hideProgress();

    void refreshUnbound();

    void refreshBound();
}
