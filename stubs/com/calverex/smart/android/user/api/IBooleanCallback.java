// Stand-in for the device SDK's IBooleanCallback (outside code, members as the app calls them).
package com.calverex.smart.android.user.api;

public interface IBooleanCallback {
    void onSuccess();

    void onError(String code, String error);
}
