package com.calverex.smart.thingmall.api;

/**
 * Whether the user has a mall entrance.
 */
public interface IRequestMallEntranceCallback {
    void onSuccess(boolean hasEntrance);

    void onError(String errorCode, String errorMsg);
}
