/*
 * After switching to the room's home, rebuilds each room's positions from the stored relations. A
 * relation is used only when its position id finds a room and its device id finds a DeviceBean.
 * For each such relation, a new PositionsBean is built from that device, given the relation's
 * status, and appended to the room. The trailing unbound-place room then gets
 * getUnboundPositions(), and the detail bean goes to the caller's callback once the virtual-list
 * latch is released.
 */
package com.calverex.fitment.hotel.room.model;

import com.calverex.fitment.hotel.room.bean.RoomListBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.PositionsBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.RelationsBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

class HotelRoomModel$2$1$2 implements IThingResultCallback<Boolean> {
    final /* synthetic */ HotelRoomModel$2$1 this$2;
    final /* synthetic */ CountDownLatch val$latch;

    HotelRoomModel$2$1$2(HotelRoomModel$2$1 hotelRoomModel$2$1, CountDownLatch countDownLatch) {
        this.this$2 = hotelRoomModel$2$1;
        this.val$latch = countDownLatch;
    }

    @Override
    public void onSuccess(Boolean bool) {
        RoomListBean findRoomByPlaceId;
        PositionsBean createPositionsBean;
        // rooms and the detail bean's device list are one list, so positions added below show up
        // in the bean sent to the callback.
        this.this$2.this$1.this$0.rooms = this.this$2.val$detailBean.getDeviceList();
        if (this.this$2.this$1.this$0.relations != null) {
            for (RelationsBean relationsBean : this.this$2.this$1.this$0.relations) {
                findRoomByPlaceId = this.this$2.this$1.this$0.findRoomByPlaceId(relationsBean.getPostionId());
                DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(relationsBean.getDeviceId());
                // Relations whose position has no room, or whose device ThingHomeSdk does not
                // know, are skipped without a placeholder.
                if (!(findRoomByPlaceId == null || deviceBean == null)) {
                    if (findRoomByPlaceId.getPositions() == null) {
                        // A room with null positions gets a fresh list, so the add below has
                        // somewhere to go.
                        findRoomByPlaceId.setPositions(new ArrayList());
                    }
                    createPositionsBean = HotelPositionsBeanFactory.createPositionsBean(deviceBean);
                    // These are new beans built from the device, not the template's existing
                    // positions, which HotelRoomModel$2 emptied beforehand.
                    createPositionsBean.setStatus(relationsBean.getStatus());
                    findRoomByPlaceId.getPositions().add(createPositionsBean);
                }
            }
        }
        if (!(this.this$2.val$detailBean == null || this.this$2.val$detailBean.getDeviceList() == null || this.this$2.val$detailBean.getDeviceList().isEmpty())) {
            this.this$2.val$detailBean.getDeviceList().get(this.this$2.val$detailBean.getDeviceList().size() - 1).setPositions(this.this$2.this$1.this$0.getUnboundPositions());
            this.this$2.this$1.this$0.rooms = this.this$2.val$detailBean.getDeviceList();
        }
        try {
            L.i(HotelRoomModel.TAG, "latch.await()  before");
            // Waits for HotelRoomModel$2$1$1 to count down, which it does on either outcome,
            // before reporting.
            this.val$latch.await();
            L.i(HotelRoomModel.TAG, "latch.await()  after");
            this.this$2.this$1.val$callback.onSuccess(this.this$2.val$detailBean);
        } catch (InterruptedException e) {
            // An interrupt ends the wait without calling the caller's callback.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        this.this$2.this$1.val$callback.onError(errorCode, errorMessage);
    }
}
