package com.calverex.smart.activator.core.kit.listener;

/**
 * The result of one activator-kit request.
 */
public interface IResultResponse<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMsg);
}
