/*
 * Receives a Zigbee activation response: device id, code, success flag and raw bytes.
 */
package com.calverex.fitment.sdk.api.nonenet.listener;

public interface ISubZigbeeActivatorListener {
    void onResponse(String devId, int code, boolean success, byte[] data);
}
