// Stand-in for the device SDK's IThingResultCallback (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.callback;

public interface IThingResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
