/*
 * Callbacks the room smart screen offers its presenter: loading, result and tip messages, and a
 * list refresh.
 */
package com.calverex.fitment.nonenet.room.roomsmart.fragment;

public interface INoneNetRoomSmartView {
    public void showLoading(String s);
    public void showResultMessage(String s);
    public void refreshScenes();
    public void showTip(String s);

}
