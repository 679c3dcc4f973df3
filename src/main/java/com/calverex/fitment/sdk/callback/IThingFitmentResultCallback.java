package com.calverex.fitment.sdk.callback;

/**
 * Generic result callback. Error codes arrive as Strings, not ints.
 */
public interface IThingFitmentResultCallback<T> {

    /**
     * 成功回调
     *
     * @param result 封装的数据
     */
    void onSuccess(T result);

    /**
     * 失败回调
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    void onError(String errorCode, String errorMsg);
}
