// Stand-in for the device SDK's IThingDataCallback (outside code, members as the app calls them).
package com.calverex.smart.sdk.api;

public interface IThingDataCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
