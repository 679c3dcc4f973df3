package com.calverex.smart.family.room.bean;

/**
 * A video device (camera) that can be bound to a room, and whether it is chosen.
 */
public class RoomVideoDevBean {

    private String devId;
    private String name;
    private boolean checked;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
