/*
 * Runs once switching to the room's home succeeds. The outer model's rooms is set from
 * val$detailBean's device list, positions from every room are gathered, and each position is
 * matched by position id against the relations from the room-relation reply. A device is attached
 * only when both a relation and a DeviceBean from ThingHomeSdk's data instance exist. The trailing
 * room's positions are then rewritten, and the detail bean goes to the caller's callback after
 * waiting on the shared latch for the virtual-device reply. Errors from the switch go straight to
 * the caller's onError without waiting on the latch.
 */
package com.calverex.fitment.hotel.room.model;

import com.calverex.fitment.hotel.room.bean.HotelRoomRelationBean;
import com.calverex.fitment.hotel.room.bean.RoomListBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.PositionsBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.RelationsBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

class HotelRoomModel$1$1$2 implements IThingResultCallback<Boolean> {
    final /* synthetic */ HotelRoomModel$1$1 this$2;
    final /* synthetic */ HotelRoomRelationBean val$relationBean;
    final /* synthetic */ CountDownLatch val$latch;

    HotelRoomModel$1$1$2(HotelRoomModel$1$1 hotelRoomModel$1$1, HotelRoomRelationBean hotelRoomRelationBean, CountDownLatch countDownLatch) {
        this.this$2 = hotelRoomModel$1$1;
        this.val$relationBean = hotelRoomRelationBean;
        this.val$latch = countDownLatch;
    }

    @Override
    public void onSuccess(Boolean bool) {
        DeviceBean deviceBean;
        // rooms is the same list object as the detail bean's device list, so the position edits
        // below are seen by the callback that later receives val$detailBean.
        this.this$2.this$1.this$0.rooms = this.this$2.val$detailBean.getDeviceList();
        L.i(HotelRoomModel.TAG, "checkFamily  list.size:" + (this.this$2.this$1.this$0.rooms == null ? 0 : this.this$2.this$1.this$0.rooms.size()));
        String str = HotelRoomModel.TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("loop start");
        stringBuilder.append("");
        L.i(str, stringBuilder.toString());
        ArrayList arrayList = new ArrayList();
        Map hashMap = new HashMap();
        Iterator it = this.this$2.this$1.this$0.rooms.iterator();
        // i counts every room, relation and position visited, and it only feeds the loop-end
        // message.
        int i = 0;
        while (it.hasNext()) {
            RoomListBean roomListBean = (RoomListBean) it.next();
            int i2 = i + 1;
            if (roomListBean.getPositions() != null && roomListBean.getPositions().size() > 0) {
                // Only position references are copied, so setDeviceId below changes the beans held
                // inside each room.
                arrayList.addAll(roomListBean.getPositions());
            }
            i = i2;
        }
        Iterator it2 = this.val$relationBean.getRelations().iterator();
        while (it2.hasNext()) {
            i++;
            RelationsBean relationsBean = (RelationsBean) it2.next();
            if (relationsBean != null) {
                // Keyed by getPostionId, so when two relations share a position id the later one
                // wins. Null relations are skipped.
                hashMap.put(relationsBean.getPostionId(), relationsBean);
            }
        }
        if (arrayList.size() > 0) {
            Iterator it3 = arrayList.iterator();
            while (it3.hasNext()) {
                i++;
                PositionsBean positionsBean = (PositionsBean) it3.next();
                // Clears the id first, so a position whose relation or device is missing ends up
                // with no device id instead of keeping an old one.
                positionsBean.setDeviceId(null);
                RelationsBean relationsBean2 = (RelationsBean) hashMap.get(positionsBean.getPositionId());
                // Needs both a relation for this position and a DeviceBean known to ThingHomeSdk's
                // data instance. isDeviceChanged compares the position with that device before the
                // new id is set, and its result becomes the needDataRepair flag.
                if (!(relationsBean2 == null || (deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(relationsBean2.getDeviceId())) == null)) {
                    positionsBean.setNeedDataRepair(this.this$2.this$1.this$0.isDeviceChanged(positionsBean, deviceBean));
                    positionsBean.setDeviceId(relationsBean2.getDeviceId());
                }
            }
        }
        L.i(HotelRoomModel.TAG, "loop end  count:" + i);
        if (!(this.this$2.val$detailBean == null || this.this$2.val$detailBean.getDeviceList() == null || this.this$2.val$detailBean.getDeviceList().isEmpty())) {
            // The last room is the unbound-place entry that HotelRoomModel$1$1 appends when the
            // list is non-empty. Its positions are replaced with whatever getUnboundPositions
            // returns at this point, after the matching above.
            this.this$2.val$detailBean.getDeviceList().get(this.this$2.val$detailBean.getDeviceList().size() - 1).setPositions(this.this$2.this$1.this$0.getUnboundPositions());
            this.this$2.this$1.this$0.rooms = this.this$2.val$detailBean.getDeviceList();
            str = HotelRoomModel.TAG;
            stringBuilder = new StringBuilder();
            stringBuilder.append("list--->");
            stringBuilder.append(this.this$2.this$1.this$0.rooms != null ? Integer.valueOf(this.this$2.this$1.this$0.rooms.size()) : Integer.valueOf(0));
            stringBuilder.append("");
            L.i(str, stringBuilder.toString());
        }
        try {
            L.i(HotelRoomModel.TAG, "latch.await()  before");
            // Blocks until HotelRoomModel$1$1$1 counts down, or returns at once if
            // HotelRoomModel$1$1 already counted down because there were no device ids. This way
            // virtualDeviceMap is settled before the caller sees the result.
            this.val$latch.await();
            L.i(HotelRoomModel.TAG, "latch.await()  after");
            this.this$2.this$1.val$callback.onSuccess(this.this$2.val$detailBean);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // On interrupt, neither onSuccess nor onError of the caller's callback is invoked.
            L.e(HotelRoomModel.TAG, "InterruptedException error:");
        }
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        L.e(HotelRoomModel.TAG, "checkFamily onError " + errorCode + " " + errorMessage);
        // val$latch is not awaited here, so the caller can get this error while the virtual-list
        // request is still pending.
        this.this$2.this$1.val$callback.onError(errorCode, errorMessage);
    }
}
