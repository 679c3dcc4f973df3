/*
 * Query callback: onSuccess carries the typed result and onError a message string.
 */
package com.calverex.fitment.sdk.base;

public interface IQueryResult<T> {
    void onError(String error);
    void onSuccess(T result);
}
