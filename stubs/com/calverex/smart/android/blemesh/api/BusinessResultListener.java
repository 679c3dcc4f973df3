// Stand-in for the device SDK's BusinessResultListener (outside code, members as the app calls them).
package com.calverex.smart.android.blemesh.api;

public interface BusinessResultListener<T, R> {
    void onFailure(R bizResponse, T bizResult, String apiName);

    void onSuccess(R bizResponse, T bizResult, String apiName);
}
