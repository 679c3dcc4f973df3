// Stand-in for the device SDK's IThingActivatorGetToken (outside code, members as the app calls them).
package com.calverex.smart.sdk.api;

public interface IThingActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String errorCode, String errorMsg);
}
