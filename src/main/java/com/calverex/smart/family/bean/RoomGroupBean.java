package com.calverex.smart.family.bean;

/**
 * A room tag (the group a room belongs to, such as bedroom or kitchen).
 */
public class RoomGroupBean {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
