/*
 * Holds a room and a mac string in a serializable bean with plain accessors; buildCopy makes a
 * second instance carrying the same two values.
 */
package com.calverex.fitment.sdk.api.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MetaBean implements Serializable {

    private String room;

    private String mac;

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * A copy of this meta entry, to change without touching the original.
     */
    public MetaBean buildCopy() {
        MetaBean copy = new MetaBean();
        // Strings are immutable, so sharing the references keeps a later setRoom or setMac on
        // either object from reaching the other.
        copy.room = room;
        copy.mac = mac;
        return copy;
    }
}
