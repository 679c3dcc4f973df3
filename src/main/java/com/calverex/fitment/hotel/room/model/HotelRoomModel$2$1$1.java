/*
 * Receives the virtual-device list reply for the reload chain started by HotelRoomModel$2 and
 * releases the latch shared with HotelRoomModel$2$1$2. On success the outer model's
 * virtualDeviceMap is replaced by a fresh map built from the reply. On failure the map is left as
 * it was.
 */
package com.calverex.fitment.hotel.room.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.fitment.hotel.room.bean.DeviceVirtualList;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

class HotelRoomModel$2$1$1 implements Business.ResultListener<DeviceVirtualList> {
    final /* synthetic */ HotelRoomModel$2$1 this$2;
    final /* synthetic */ CountDownLatch val$latch;

    HotelRoomModel$2$1$1(HotelRoomModel$2$1 hotelRoomModel$2$1, CountDownLatch countDownLatch) {
        this.this$2 = hotelRoomModel$2$1;
        this.val$latch = countDownLatch;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, DeviceVirtualList deviceVirtualList, String str) {
        // Counting down even on failure lets the waiting home-switch handler still deliver the
        // room detail.
        this.val$latch.countDown();
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, DeviceVirtualList deviceVirtualList, String str) {
        List arrayList;
        List<DeviceVirtualList.DeviceVirtualListBean> arrayList2;
        this.this$2.this$1.this$0.virtualDeviceMap = new HashMap<>();
        for (Map.Entry<String, List<JSONObject>> entry : deviceVirtualList.entrySet()) {
            arrayList = entry.getValue();
            arrayList2 = new ArrayList<>();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // Each entry is turned back into JSON text and parsed into a
                // DeviceVirtualListBean, keeping the list order for each key.
                arrayList2.add(JSON.parseObject(((JSONObject) it.next()).toJSONString(), DeviceVirtualList.DeviceVirtualListBean.class));
            }
            this.this$2.this$1.this$0.virtualDeviceMap.put(entry.getKey(), arrayList2);
        }
        // The count goes down only after the map is filled, so a waiter sees the finished map.
        this.val$latch.countDown();
    }
}
