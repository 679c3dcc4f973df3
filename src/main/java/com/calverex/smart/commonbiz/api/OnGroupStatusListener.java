package com.calverex.smart.commonbiz.api;

/** A group's dps or info changed (AbsDeviceService relays them). */
public interface OnGroupStatusListener {
    void onDpUpdate(long groupId, String dpStr);

    void onGroupInfoUpdate(long groupId);
}
