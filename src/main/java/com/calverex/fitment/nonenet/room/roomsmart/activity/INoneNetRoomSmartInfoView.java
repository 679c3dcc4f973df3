/*
 * View callbacks for the scene-info screen: close it, refresh action state.
 */
package com.calverex.fitment.nonenet.room.roomsmart.activity;

public interface INoneNetRoomSmartInfoView {
    void finishActivity();

    void refreshActionState();
}
