/*
 * Lists what the hotel room screen must be able to do for the code driving it: show retry and
 * confirm dialogs, a list of failed items, messages, errors and a device list, and close itself.
 */
package com.calverex.fitment.hotel.room.view;

import com.calverex.fitment.hotel.room.bean.HotelNameDevice;
import com.calverex.smart.android.network.http.BusinessResponse;

import java.util.List;

public interface IHotelRoomView {
    void showRetryDialog(BusinessResponse response);

    void showConfirmList(List<String> failList);

    void showConfirmDialog(String errorCode);

    void showMessage(String message);

    void close();

    void showDeviceList(List<HotelNameDevice> deviceMap);

    void showError(BusinessResponse bizResponse);
}
