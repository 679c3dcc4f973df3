package com.calverex.smart.activator.search.result.util;

import com.calverex.smart.home.sdk.bean.RoomBean;

/**
 * A room offered for binding, and whether it is the chosen one.
 */
public class RelationBean {
    private RoomBean room;
    private boolean checked;

    public RelationBean(RoomBean room) {
        this.room = room;
    }

    public RoomBean getRoom() { return room; }

    public boolean isChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }
}
