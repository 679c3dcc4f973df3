/*
 * Merges a virtual-device list reply into the outer model's virtualDeviceMap and reports the
 * outcome to an optional listener as a Boolean. Unlike the latch-based handlers, it keeps existing
 * map entries: it creates the map only when absent and overwrites just the keys present in the
 * reply. Success passes true and failure passes false to val$tListener, along with the same
 * response and string.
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

class HotelRoomModel$14 implements Business.ResultListener<DeviceVirtualList> {
    /**
     * May be null; both outcomes check it before forwarding.
     */
    Business.ResultListener val$tListener;
    HotelRoomModel this$0;

    @Override
    public void onFailure(BusinessResponse businessResponse, DeviceVirtualList deviceVirtualList, String str) {
        if (this.val$tListener != null) {
            this.val$tListener.onFailure(businessResponse, Boolean.valueOf(false), str);
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, DeviceVirtualList deviceVirtualList, String str) {
        List arrayList;
        List<DeviceVirtualList.DeviceVirtualListBean> arrayList2;
        if (this.this$0.virtualDeviceMap == null) {
            this.this$0.virtualDeviceMap = new HashMap<>();
        }
        // A null or empty reply changes no entries but still reports true.
        if (deviceVirtualList != null && !deviceVirtualList.isEmpty()) {
            Iterator<Map.Entry<String, List<JSONObject>>> it = deviceVirtualList.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, List<JSONObject>> entry = it.next();
                arrayList = entry.getValue();
                arrayList2 = new ArrayList<>();
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(JSON.parseObject(((JSONObject) it2.next()).toJSONString(), DeviceVirtualList.DeviceVirtualListBean.class));
                }
                // put replaces the whole list for that key, so beans are not appended to an older
                // list.
                this.this$0.virtualDeviceMap.put(entry.getKey(), arrayList2);
            }
        }
        if (this.val$tListener != null) {
            this.val$tListener.onSuccess(businessResponse, Boolean.valueOf(true), str);
        }
    }
}
