/*
 * Holds a room id and a room name, which can only be written, through its two setters.
 */
package com.calverex.fitment.activator.nonenet.data;

public class RoomBaseBean {

    private long roomId;
    private String roomName;

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
