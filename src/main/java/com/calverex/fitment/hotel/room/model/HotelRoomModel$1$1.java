/*
 * Handles the room-relation reply for a room detail already loaded by HotelRoomModel$1. On success
 * it appends an unbound-place room to a non-empty device list and stores relations, templateId and
 * familyId on the outer model. It then starts two tasks that meet on a one-count latch: a
 * virtual-device list request for the related device ids, and a switch to the room's home whose
 * success handler waits on that latch. Failure forwards the response's error code and message to
 * the caller's callback.
 */
package com.calverex.fitment.hotel.room.model;

import androidx.databinding.ObservableArrayList;

import com.calverex.fitment.hotel.R;
import com.calverex.fitment.hotel.room.bean.HotelRoomDetailBean;
import com.calverex.fitment.hotel.room.bean.HotelRoomRelationBean;
import com.calverex.fitment.hotel.room.bean.RoomListBean;
import com.calverex.fitment.sdk.hasnet.TaskManager;
import com.calverex.fitment.sdk.task.util.FitmentLogUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.MicroContext;

import java.util.concurrent.CountDownLatch;

class HotelRoomModel$1$1 implements Business.ResultListener<HotelRoomRelationBean> {
    final /* synthetic */ HotelRoomModel$1 this$1;
    final /* synthetic */ HotelRoomDetailBean val$detailBean;

    HotelRoomModel$1$1(HotelRoomModel$1 hotelRoomModel$1, HotelRoomDetailBean hotelRoomDetailBean) {
        this.this$1 = hotelRoomModel$1;
        this.val$detailBean = hotelRoomDetailBean;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, HotelRoomRelationBean hotelRoomRelationBean, String str) {
        FitmentLogUtil.getInstance().logResponse(businessResponse);
        this.this$1.val$callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, HotelRoomRelationBean hotelRoomRelationBean, String str) {
        FitmentLogUtil.getInstance().logResponse(businessResponse);
        // The unbound-place room is only appended when there is at least one real room.
        // HotelRoomModel$1$1$2 relies on this when it treats the last entry as the unbound room.
        if (this.val$detailBean.getDeviceList() == null || this.val$detailBean.getDeviceList().isEmpty()) {
            L.i(HotelRoomModel.TAG, "queryRelation  hotelRoomDetailBean.getDeviceList() is null or empty");
        } else {
            L.i(HotelRoomModel.TAG, "queryRelation hotelRoomDetailBean.getDeviceList():" + this.val$detailBean.getDeviceList().size());
            RoomListBean roomListBean = new RoomListBean();
            roomListBean.setPlaceName(MicroContext.getApplication().getString(R.string.unbound_place_name));
            roomListBean.setPositions(new ObservableArrayList());
            this.val$detailBean.getDeviceList().add(roomListBean);
        }
        this.this$1.this$0.relations = hotelRoomRelationBean.getRelations();
        // templateId takes the record id, not getTemplateId, and this is the value later sent with
        // getVirtualList.
        this.this$1.this$0.templateId = this.val$detailBean.getRecordId();
        this.this$1.this$0.familyId = this.val$detailBean.getGroupId();
        StringBuilder stringBuilder = new StringBuilder();
        // One count matches the one virtual-list reply, and HotelRoomModel$1$1$1 releases it on
        // success or failure.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        int size;
        if (hotelRoomRelationBean.getRelations() != null && hotelRoomRelationBean.getRelations().size() > 0) {
            size = hotelRoomRelationBean.getRelations().size();
            // Joins device ids with commas and no trailing comma: relations with device ids a, b
            // and c give "a,b,c".
            for (int i = 0; i < size; i++) {
                stringBuilder.append(hotelRoomRelationBean.getRelations().get(i).getDeviceId());
                if (i != size - 1) {
                    stringBuilder.append(",");
                }
            }
        }
        // An empty id string means there are no relations, so the request is skipped and the latch
        // is counted down here. Otherwise the later await would wait for a reply that never comes.
        if (stringBuilder.length() > 0) {
            if (this.this$1.this$0.roomBusiness == null) {
                // Returning here skips both the virtual-list request and the home switch, so the
                // caller's callback receives neither onSuccess nor onError.
                return;
            }
            this.this$1.this$0.roomBusiness.getVirtualList(this.this$1.this$0.templateId, this.this$1.this$0.homeId, stringBuilder.toString(), new HotelRoomModel$1$1$1(this, countDownLatch));
        } else {
            countDownLatch.countDown();
        }
        // The home switch starts right after the virtual-list request, so both run at once, and
        // the latch makes the order of their replies not matter.
        TaskManager.getInstance().switchToHome(this.this$1.this$0.familyId, new HotelRoomModel$1$1$2(this, hotelRoomRelationBean, countDownLatch));
    }
}
