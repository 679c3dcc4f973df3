package com.calverex.android.universal.base;

/**
 * Receives the result of a call to a native plugin of the mini-app container.
 */
public interface ITUNIChannelCallback<T> {
    void onResult(T result);
}
