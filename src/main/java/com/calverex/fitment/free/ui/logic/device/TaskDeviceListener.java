/*
 * Per-device callbacks for info updates, data point changes and removal; only onDeviceInfoUpdated
 * must be implemented.
 */
package com.calverex.fitment.free.ui.logic.device;

import java.util.Map;

/**
 * 设备移除及变更的listeners
 */
public interface TaskDeviceListener {

    void onDeviceInfoUpdated(String devId);
    default void onRemoved(String devId) {
    }
    default void onDpUpdate(String devId, Map<String, Boolean> dpCodes, boolean isNotBiz) {
    }

}
