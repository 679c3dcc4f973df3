/*
 * Serializable record of a device a task held, with its id, name and icon strings stored and
 * returned as given.
 */
package com.calverex.fitmentsdk.free.api.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HistoryDevice implements Serializable {

    /** A device the task held: its id, name and icon address. */
    private String id;
    private String name;
    /**
     * icon is kept as a plain string; the bean neither checks nor loads it.
     */
    private String icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

}
