/*
 * Reports the gateway OTA outcome as a success message, or an error code and message.
 */
package com.calverex.fitment.sdk.api.nonenet.listener;

public interface ILanGwOtaListener {

    void onSuccess(String message);

    void onFailure(String errorCode, String errorMsg);
}
