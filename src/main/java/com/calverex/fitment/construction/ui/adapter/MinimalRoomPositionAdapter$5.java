/*
 * Runnable that looks through the adapter's rows for the first one whose task-data device carries
 * the given node id, and asks the adapter to redraw only that row. Nothing happens when the node
 * id is null.
 */
package com.calverex.fitment.construction.ui.adapter;

import android.text.TextUtils;

import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.smart.sdk.bean.DeviceBean;

class MinimalRoomPositionAdapter$5 implements Runnable {
    String nodeId;
    MinimalRoomPositionAdapter adapter;
    @Override
    public void run() {
        if (nodeId != null && adapter.items != null) {
            for (int i = 0; i < adapter.items.size(); i++) {
                final ThingFitmentPositionBean item = adapter.items.get(i);
                // Rows whose device is missing from the task data are skipped and never matched.
                DeviceBean deviceBean = adapter.fitmentTaskData.getDevice(item.getDeviceId());
                if (deviceBean != null) {
                    if (TextUtils.equals(deviceBean.getNodeId(), nodeId)) {
                        adapter.notifyItemChanged(i);
                        new StringBuilder().append("notifyItemChangeByNodeId nodeId:").append(nodeId);
                        break;
                    }
                }
            }
        }
    }
}
