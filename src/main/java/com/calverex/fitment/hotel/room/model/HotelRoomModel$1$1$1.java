/*
 * Handles the reply to the virtual-device list request made in HotelRoomModel$1$1. It rebuilds the
 * outer model's virtualDeviceMap from that reply and releases val$latch. Both outcomes count the
 * latch down once, so the thread waiting in HotelRoomModel$1$1$2 goes on to call the caller's
 * callback whether this request succeeded or failed.
 */
package com.calverex.fitment.hotel.room.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.fitment.hotel.room.bean.DeviceVirtualList;
import com.calverex.fitment.sdk.task.util.FitmentLogUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

class HotelRoomModel$1$1$1 implements Business.ResultListener<DeviceVirtualList> {
    /**
     * Reaches the HotelRoomModel instance through this$2.this$1.this$0, which is where
     * virtualDeviceMap is written.
     */
    final /* synthetic */ HotelRoomModel$1$1 this$2;
    final /* synthetic */ CountDownLatch val$latch;

    HotelRoomModel$1$1$1(HotelRoomModel$1$1 hotelRoomModel$1$1, CountDownLatch countDownLatch) {
        this.this$2 = hotelRoomModel$1$1;
        this.val$latch = countDownLatch;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, DeviceVirtualList deviceVirtualList, String str) {
        L.i(HotelRoomModel.TAG, "getDeviceVirtualList--onFailure");
        FitmentLogUtil.getInstance().logResponse(businessResponse);
        // A failure leaves virtualDeviceMap as it was. Counting down here is what lets the waiting
        // onSuccess of HotelRoomModel$1$1$2 proceed instead of blocking.
        this.val$latch.countDown();
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, DeviceVirtualList deviceVirtualList, String str) {
        List arrayList;
        List<DeviceVirtualList.DeviceVirtualListBean> arrayList2;
        L.i(HotelRoomModel.TAG, "getDeviceVirtualList--onSuccess");
        FitmentLogUtil.getInstance().logResponse(businessResponse);
        // Replaces the map rather than merging into it, so entries from any earlier load are
        // dropped.
        this.this$2.this$1.this$0.virtualDeviceMap = new HashMap<>();
        for (Map.Entry<String, List<JSONObject>> entry : deviceVirtualList.entrySet()) {
            arrayList = entry.getValue();
            arrayList2 = new ArrayList<>();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // Each JSONObject is turned back into JSON text and reparsed by fastjson into a
                // DeviceVirtualListBean. A key holding three objects therefore maps to a list of
                // three beans in the same order.
                arrayList2.add(JSON.parseObject(((JSONObject) it.next()).toJSONString(), DeviceVirtualList.DeviceVirtualListBean.class));
            }
            this.this$2.this$1.this$0.virtualDeviceMap.put(entry.getKey(), arrayList2);
        }
        this.val$latch.countDown();
    }
}
