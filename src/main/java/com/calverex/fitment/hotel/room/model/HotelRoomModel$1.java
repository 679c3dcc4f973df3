/*
 * First step of the room load. It takes the room detail reply, copies its check and gateway
 * settings onto the outer HotelRoomModel, and then requests the room relations, whose reply
 * HotelRoomModel$1$1 handles. Failure sends the response's error code and message to the caller's
 * callback and ends the chain.
 */
package com.calverex.fitment.hotel.room.model;

import com.calverex.fitment.hotel.room.bean.HotelRoomDetailBean;
import com.calverex.fitment.hotel.room.repair.HotelRepairModel;
import com.calverex.fitment.sdk.task.util.FitmentLogUtil;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

class HotelRoomModel$1 implements Business.ResultListener<HotelRoomDetailBean> {
    final /* synthetic */ HotelRoomModel this$0;
    final /* synthetic */ IThingResultCallback val$callback;

    HotelRoomModel$1(HotelRoomModel hotelRoomModel, IThingResultCallback iThingResultCallback) {
        this.this$0 = hotelRoomModel;
        this.val$callback = iThingResultCallback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, HotelRoomDetailBean hotelRoomDetailBean, String str) {
        FitmentLogUtil.getInstance().logResponse(businessResponse);
        this.val$callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, HotelRoomDetailBean hotelRoomDetailBean, String str) {
        FitmentLogUtil.getInstance().logResponse(businessResponse);
        // Any checkStatus other than 1 marks the room as loaded; a status of 1 leaves isRoomLoaded
        // false.
        this.this$0.isRoomLoaded = hotelRoomDetailBean.getCheckStatus() != 1;
        this.this$0.roomType = hotelRoomDetailBean.getCheckLevel();
        this.this$0.templateName = hotelRoomDetailBean.getType();
        this.this$0.isChecked = hotelRoomDetailBean.isNeedBindGateway();
        this.this$0.excludedProductIds = hotelRoomDetailBean.getWhitePassGatewayBindPids();
        this.this$0.irProductIds = hotelRoomDetailBean.getSupportInfraredDevicePidList();
        // The repair model's initialized flag is set from whether the detail type equals
        // "MAINTAIN". It is read back at once to decide whether to refresh hiddenDeviceIds.
        HotelRepairModel.getInstance().setInitialized("MAINTAIN".equals(hotelRoomDetailBean.getType()));
        if (HotelRepairModel.getInstance().isInitialized()) {
            // Cleared before refilling so that ids from a previous room do not remain. Outside
            // MAINTAIN mode the old set is left untouched.
            this.this$0.hiddenDeviceIds.clear();
            this.this$0.hiddenDeviceIds.addAll(hotelRoomDetailBean.getNotMaintainDeviceIds());
        }
        if (this.this$0.roomBusiness == null) {
            // With no roomBusiness the chain ends here, and the caller's callback is not called.
            return;
        }
        // The same detail bean is passed on, so later steps can edit its device list in place.
        this.this$0.roomBusiness.getRoomRelation(this.this$0.homeId, hotelRoomDetailBean.getTemplateId(), hotelRoomDetailBean.getRoomId(), new HotelRoomModel$1$1(this, hotelRoomDetailBean));
    }
}
