// Stand-in for the device SDK's IValidateCallback (outside code, members as the app calls them).
package com.calverex.smart.android.user.api;

public interface IValidateCallback {
    void onSuccess();

    void onError(String code, String error);
}
