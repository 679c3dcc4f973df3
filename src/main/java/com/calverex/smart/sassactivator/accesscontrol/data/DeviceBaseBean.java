/*
 * Plain holder for a device's display name, a timestamp and a selection flag, read and written
 * through getters and setters with no checks.
 */
package com.calverex.smart.sassactivator.accesscontrol.data;

/**
 * 设备基本类
 */
public class DeviceBaseBean {
    private String devName;//设备名称
    private long timestamp;//时间戳
    /**
     * Backs the isSelected and setSelected pair, and defaults to false.
     */
    private boolean checked;

    public String getDevName() { return devName; }

    public long getTimestamp() { return timestamp; }

    public boolean isSelected() { return checked; }

    public void setSelected(boolean selected) {
        this.checked = selected;
    }

    public void setDevName(String devName) { this.devName = devName; }

    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }


}
