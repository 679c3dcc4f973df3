// Stand-in for the device SDK's IOtaListener (outside code, members as the app calls them).
package com.calverex.smart.sdk.api;

public interface IOtaListener {
    void onSuccess(int bizType);

    void onFailure(int bizType, String code, String msg);

    default void onProgress(int bizType, int progress) {
    }

    default void onFailureWithText(int bizType, String code, com.calverex.smart.sdk.bean.OTAErrorMessageBean messageBean) {
    }

    default void onTimeout(int bizType) {
    }

    default void onStatusChanged(int bizType, int status) {
    }
}
