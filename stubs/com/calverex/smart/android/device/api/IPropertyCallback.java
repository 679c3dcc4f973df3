// Stand-in for the device SDK's IPropertyCallback (outside code, members as the app calls them).
package com.calverex.smart.android.device.api;

public interface IPropertyCallback<T> {
    void onSuccess(T result);

    void onError(String code, String error);
}
