/*
 * Declares the callbacks a room screen implements to show its device list, empty state, errors,
 * toasts and a loading dialog, and to close itself.
 */
package com.calverex.fitment.apartment.room.contract;

import com.calverex.fitment.sdk.api.hasnet.bean.DeviceInfoBean;
import com.calverex.smart.android.mvp.view.IView;

import java.util.List;

public interface IApartmentRoomView extends IView {

    void finishActivity();

    /**
     * 显示设备信息
     */
    void showDeviceList(List<DeviceInfoBean> devices);

    void showEmptyState(boolean empty);

    /**
     * 显示错误信息
     */
    void showErrorMessage(String message);

    void showToast(String message);

    void showLoadingDialog();

    void hideLoadingDialog();
}
