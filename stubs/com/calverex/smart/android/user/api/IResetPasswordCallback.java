// Stand-in for the device SDK's IResetPasswordCallback (outside code, members as the app calls them).
package com.calverex.smart.android.user.api;

public interface IResetPasswordCallback {
    void onSuccess();

    void onError(String code, String error);
}
