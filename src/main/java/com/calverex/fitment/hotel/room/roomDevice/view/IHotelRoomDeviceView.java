/*
 * Declares the callbacks a room device screen provides, so the code driving it can show room
 * lists, per-room positions, tips, messages, toasts, a number picker and the current page index.
 */
package com.calverex.fitment.hotel.room.roomDevice.view;

import com.calverex.fitment.hotel.room.bean.RoomListBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.PositionsBean;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerBean;

import java.util.List;

public interface IHotelRoomDeviceView {
    void showRoomList(List<RoomListBean> roomList);

    void showPositions(int pos, List<PositionsBean> positions);

    void showTip(String msg);

    void showMessage(String msg);

    void showToast(String msg);

    void showNumberPicker(List<ContentMultiNumberPickerBean> contentMultiNumberPickerBeans, boolean transferred);

    void setPageIndex(int pageIndex);
}
