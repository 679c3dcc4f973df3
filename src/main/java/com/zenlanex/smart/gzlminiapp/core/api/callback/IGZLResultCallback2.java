package com.zenlanex.smart.gzlminiapp.core.api.callback;

/** A result of the mini-app container: a value, or an error code and message. */
public interface IGZLResultCallback2<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMsg);
}
