package com.calverex.sdk.home;

/**
 * Result of one home-list fetch of HomeDeviceListBusiness: the parsed data, or the error code and
 * message of the failed request.
 */
public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFailure(String errorCode, String errorMsg);
}
