// Stand-in for the device SDK's ILogoutCallback (outside code, members as the app calls them).
package com.calverex.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();

    void onError(String code, String error);
}
