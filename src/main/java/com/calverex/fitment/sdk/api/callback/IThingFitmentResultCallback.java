/*
 * Generic async result: onSuccess carries a T, and onError carries a code and a message string.
 */
package com.calverex.fitment.sdk.api.callback;

public interface IThingFitmentResultCallback<T> {

    void onSuccess(T t);

    void onError(String errorCode, String errorMsg);
}
