// Stand-in for the device SDK's IQurryDomainCallback (outside code, members as the app calls them).
package com.calverex.smart.android.user.api;

public interface IQurryDomainCallback {
    void onSuccess(String url);

    void onError(String errorCode, String error);
}
