// Stand-in for the device SDK's IResultCallback (outside code, members as the app calls them).
package com.calverex.smart.sdk.api;

public interface IResultCallback {
    void onError(String code, String error);

    void onSuccess();
}
