/*
 * Starts a position refresh from a room detail reply. It copies the check and gateway settings
 * onto the outer HotelRoomModel, sets the repair model's MAINTAIN flag, empties every room's
 * positions, and asks for the room relations, which HotelRoomModel$2$1 handles. Unlike
 * HotelRoomModel$1, it leaves isRoomLoaded and templateName unset.
 */
package com.calverex.fitment.hotel.room.model;

import com.calverex.fitment.hotel.room.bean.HotelRoomDetailBean;
import com.calverex.fitment.hotel.room.bean.RoomListBean;
import com.calverex.fitment.hotel.room.repair.HotelRepairModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.List;

class HotelRoomModel$2 implements Business.ResultListener<HotelRoomDetailBean> {
    final /* synthetic */ HotelRoomModel this$0;
    final /* synthetic */ IThingResultCallback val$callback;

    HotelRoomModel$2(HotelRoomModel hotelRoomModel, IThingResultCallback iThingResultCallback) {
        this.this$0 = hotelRoomModel;
        this.val$callback = iThingResultCallback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, HotelRoomDetailBean hotelRoomDetailBean, String str) {
        this.val$callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, HotelRoomDetailBean hotelRoomDetailBean, String str) {
        this.this$0.roomType = hotelRoomDetailBean.getCheckLevel();
        this.this$0.isChecked = hotelRoomDetailBean.isNeedBindGateway();
        this.this$0.excludedProductIds = hotelRoomDetailBean.getWhitePassGatewayBindPids();
        this.this$0.irProductIds = hotelRoomDetailBean.getSupportInfraredDevicePidList();
        HotelRepairModel.getInstance().setInitialized("MAINTAIN".equals(hotelRoomDetailBean.getType()));
        // hiddenDeviceIds is refilled from the detail's non-maintained ids only in MAINTAIN mode.
        if (HotelRepairModel.getInstance().isInitialized()) {
            this.this$0.hiddenDeviceIds.clear();
            this.this$0.hiddenDeviceIds.addAll(hotelRoomDetailBean.getNotMaintainDeviceIds());
        }
        List<RoomListBean> deviceList = hotelRoomDetailBean.getDeviceList();
        if (deviceList != null) {
            for (RoomListBean roomListBean : deviceList) {
                if (roomListBean.getPositions() != null) {
                    // Emptied so that the positions HotelRoomModel$2$1$2 later adds from relations
                    // are the only ones each room holds.
                    roomListBean.getPositions().clear();
                }
            }
        }
        if (this.this$0.roomBusiness == null) {
            // Without roomBusiness the refresh stops here, and the callback is not called.
            return;
        }
        this.this$0.roomBusiness.getRoomRelation(this.this$0.homeId, hotelRoomDetailBean.getTemplateId(), hotelRoomDetailBean.getRoomId(), new HotelRoomModel$2$1(this, hotelRoomDetailBean));
    }
}
