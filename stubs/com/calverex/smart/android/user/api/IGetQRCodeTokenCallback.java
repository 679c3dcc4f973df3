// Stand-in for the device SDK's IGetQRCodeTokenCallback (outside code, members as the app calls them).
package com.calverex.smart.android.user.api;

public interface IGetQRCodeTokenCallback {
    void onSuccess(String token);

    void onError(String code, String error);
}
