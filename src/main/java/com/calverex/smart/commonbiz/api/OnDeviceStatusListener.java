package com.calverex.smart.commonbiz.api;

/** A device's dps, on-line state or info changed (AbsDeviceService relays them). */
public interface OnDeviceStatusListener {
    void onDpUpdate(String devId, String dpStr);

    void onStatusChanged(String devId, boolean online);

    void onDevInfoUpdate(String devId);
}
