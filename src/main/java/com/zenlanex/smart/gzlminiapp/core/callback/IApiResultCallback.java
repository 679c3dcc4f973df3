package com.zenlanex.smart.gzlminiapp.core.callback;

/** The answer of a native API call: its result envelope and output, or an error code and info. */
public interface IApiResultCallback<T> {
    void onSuccess(T envelope, T output);

    void onFailure(String errorCode, String errorInfo);
}
