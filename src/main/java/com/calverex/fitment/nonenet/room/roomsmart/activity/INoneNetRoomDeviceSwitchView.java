/*
 * View callbacks for the device-switch screen: reload scenes, show a tip.
 */
package com.calverex.fitment.nonenet.room.roomsmart.activity;

public interface INoneNetRoomDeviceSwitchView {
    void refreshSceneList();

    void showTip(String tip);
}
