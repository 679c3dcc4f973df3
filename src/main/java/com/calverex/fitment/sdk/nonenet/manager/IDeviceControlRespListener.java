/*
 * Reports per-device command results; implementing onStatusUpdate is optional, and by default it
 * does nothing.
 */
package com.calverex.fitment.sdk.nonenet.manager;

public interface IDeviceControlRespListener {
    void onSuccess(String devId, String command);
    void onError(String devId, String command, String error);
    default void onStatusUpdate(String devId, String command) {
    }
}
