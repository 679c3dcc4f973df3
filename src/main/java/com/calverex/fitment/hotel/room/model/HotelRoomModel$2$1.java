/*
 * Handles the room-relation reply in the reload chain started by HotelRoomModel$2. It appends an
 * unbound-place room when the device list is not empty and stores relations, templateId and
 * familyId on the outer model. It then builds a comma-separated list of related device ids and
 * fires the virtual-list request and the home switch together, joined by a one-count latch.
 * Failure forwards the error code and message to the caller's callback.
 */
package com.calverex.fitment.hotel.room.model;

import androidx.databinding.ObservableArrayList;

import com.calverex.fitment.hotel.R;
import com.calverex.fitment.hotel.room.bean.HotelRoomDetailBean;
import com.calverex.fitment.hotel.room.bean.HotelRoomRelationBean;
import com.calverex.fitment.hotel.room.bean.RoomListBean;
import com.calverex.fitment.sdk.hasnet.TaskManager;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.MicroContext;

import java.util.concurrent.CountDownLatch;

class HotelRoomModel$2$1 implements Business.ResultListener<HotelRoomRelationBean> {
    final /* synthetic */ HotelRoomModel$2 this$1;
    final /* synthetic */ HotelRoomDetailBean val$detailBean;

    HotelRoomModel$2$1(HotelRoomModel$2 hotelRoomModel$2, HotelRoomDetailBean hotelRoomDetailBean) {
        this.this$1 = hotelRoomModel$2;
        this.val$detailBean = hotelRoomDetailBean;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, HotelRoomRelationBean hotelRoomRelationBean, String str) {
        this.this$1.val$callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, HotelRoomRelationBean hotelRoomRelationBean, String str) {
        // Adding the unbound room only to a non-empty list keeps the last entry meaningful for
        // HotelRoomModel$2$1$2.
        if (!(this.val$detailBean.getDeviceList() == null || this.val$detailBean.getDeviceList().isEmpty())) {
            RoomListBean roomListBean = new RoomListBean();
            roomListBean.setPlaceName(MicroContext.getApplication().getString(R.string.unbound_place_name));
            roomListBean.setPositions(new ObservableArrayList());
            this.val$detailBean.getDeviceList().add(roomListBean);
        }
        this.this$1.this$0.relations = hotelRoomRelationBean.getRelations();
        // The record id, not the template id, becomes templateId and is sent with getVirtualList.
        this.this$1.this$0.templateId = this.val$detailBean.getRecordId();
        this.this$1.this$0.familyId = this.val$detailBean.getGroupId();
        StringBuilder stringBuilder = new StringBuilder();
        // HotelRoomModel$2$1$1 is the only code that counts this down.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        int size;
        if (hotelRoomRelationBean.getRelations() != null && hotelRoomRelationBean.getRelations().size() > 0) {
            size = hotelRoomRelationBean.getRelations().size();
            // For relations with device ids x and y the string becomes "x,y"; with no relations it
            // stays empty.
            for (int i = 0; i < size; i++) {
                stringBuilder.append(hotelRoomRelationBean.getRelations().get(i).getDeviceId());
                if (i != size - 1) {
                    stringBuilder.append(",");
                }
            }
        }
        if (this.this$1.this$0.roomBusiness == null) {
            return;
        }
        // The request is sent even when the id string is empty, and the latch waits on its reply
        // either way.
        this.this$1.this$0.roomBusiness.getVirtualList(this.this$1.this$0.templateId, this.this$1.this$0.homeId, stringBuilder.toString(), new HotelRoomModel$2$1$1(this, countDownLatch));
        // switchToHome starts without waiting for the virtual-list reply; HotelRoomModel$2$1$2
        // does the waiting.
        TaskManager.getInstance().switchToHome(this.this$1.this$0.familyId, new HotelRoomModel$2$1$2(this, countDownLatch));
    }
}
