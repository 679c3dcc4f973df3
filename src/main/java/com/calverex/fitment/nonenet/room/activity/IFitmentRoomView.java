/*
 * Room screen callbacks: status message, full redraw, device online state, tip.
 */
package com.calverex.fitment.nonenet.room.activity;

public interface IFitmentRoomView {
    void showLoading(String msg, boolean finish);

    void refreshAll();

    void updateDevice(String devId, boolean isOnline);

    void showTip(String msg);
}
