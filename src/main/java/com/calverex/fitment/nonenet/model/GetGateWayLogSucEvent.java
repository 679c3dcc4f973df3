/*
 * Listener contract whose single callback receives a GetGateWayLogSucModel instance.
 */
package com.calverex.fitment.nonenet.model;

public interface GetGateWayLogSucEvent {
    void onEventMainThread(GetGateWayLogSucModel model);
}
